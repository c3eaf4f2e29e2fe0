/*
 * Opens the goods list for a tapped category: the tapped position is used directly as an index
 * into classList, so the list must match the order of the shown items.
 */
package com.zenvirix.woyaojiu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;

import java.util.ArrayList;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final MainClassFragment fragment;
    final ArrayList classList;

    ClassItemClickListener(MainClassFragment mainclassfragment,ArrayList classList) {
        fragment = mainclassfragment;
        this.classList = classList;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent classMainIntent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
        // Each element is cast to ShopsGoodsSecondClassListModel, so a list holding any other type
        // fails here with a ClassCastException.
        classMainIntent.putExtra("class_id",
                ((ShopsGoodsSecondClassListModel)classList.get(position)).getClass_id());
        // Theme street and module are set to "0" so the goods list is filtered by category alone.
        classMainIntent.putExtra("theme_street_id", "0");
        classMainIntent.putExtra("module_id", "0");
        // "from" is "2" here, while the home page module grid sends "1".
        classMainIntent.putExtra("from", "2");
        fragment.startActivity(classMainIntent);
    }
}
