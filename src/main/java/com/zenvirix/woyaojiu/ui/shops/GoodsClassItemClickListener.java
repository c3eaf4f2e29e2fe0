/*
 * Handles taps on a class list row by opening a goods list for the tapped row's class id. The host
 * activity's own intent picks the target. A "from" extra of "2" opens the merchant goods list and
 * passes merchant_id on. Any other value, or no extra, opens the shop goods list with theme street
 * and module ids set to "0".
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;
import com.zenvirix.woyaojiu.ui.merchant.GoodsUpAndDownListActivity;

import java.util.ArrayList;

/**
 * 类别点击事件
 */
class GoodsClassItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsGoodsClassActivity activity;
    /**
     * Raw list whose elements are cast to ShopsGoodsSecondClassListModel on each click, so it must
     * hold only that type, in adapter order.
     */
    final ArrayList classList;

    GoodsClassItemClickListener(ShopsGoodsClassActivity activity, ArrayList classList) {
        this.activity = activity;
        this.classList = classList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read on every click rather than cached, so the branch follows the activity's current
        // intent.
        String from = activity.getIntent().getStringExtra("from");
        //from为2时转入商家管理的商品列表界面,否则转入普通的商品列表界面
        if ("2".equals(from)) {
            Intent intent = new Intent(activity.getPageContext(), GoodsUpAndDownListActivity.class);
            intent.putExtra("merchant_id", activity.getIntent().getStringExtra("merchant_id"));
            intent.putExtra("class_id", ((ShopsGoodsSecondClassListModel) classList.get(position)).getClass_id());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.getPageContext(), ShopsGoodsListActivity.class);
            intent.putExtra("class_id", ((ShopsGoodsSecondClassListModel) classList.get(position)).getClass_id());
            intent.putExtra("theme_street_id", "0");
            intent.putExtra("module_id", "0");
            activity.startActivity(intent);
        }
    }

}
