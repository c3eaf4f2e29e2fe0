/*
 * Opens the goods list for a tapped theme street, passing only that street's id and setting
 * category and module to "0". The position indexes into the same fragment.pageModel list that fed
 * the grid's adapter.
 */
package com.zenvirix.woyaojiu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvirix.woyaojiu.model.main.MainThemeStreetModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;

/**
 * 专题街区
 */
class ThemeStreetItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment fragment;

    ThemeStreetItemClickListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent goodsListIntent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
        goodsListIntent.putExtra("class_id",
                "0");
        goodsListIntent.putExtra("module_id", "0");
        // Elements are cast to MainThemeStreetModel, so the list must hold that type in grid
        // order.
        goodsListIntent.putExtra("theme_street_id", ((MainThemeStreetModel) fragment.pageModel.getTheme_street_list().get(position)).getTheme_street_id());
        fragment.startActivity(goodsListIntent);
    }
}
