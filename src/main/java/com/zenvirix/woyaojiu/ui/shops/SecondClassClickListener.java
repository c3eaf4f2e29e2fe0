/*
 * Applies a tap in the second-level list of the first-level class held in currentClassName. It
 * first unmarks the previously applied class's sub-list and marks the tapped entry. It then sets
 * filterKey and classId to that entry's id and shows a shortened name on the tab. Finally it
 * commits currentClassName as selectedClassName, closes the popup and reloads the list.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.view.View;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;

/**
 * 二級分類點擊按回調
 *
 */
class SecondClassClickListener implements AdapterViewClickListener {
    final ShopsGoodsListActivity activity;

    SecondClassClickListener(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adapterViewClick(int position, View view) {
        // "0" in selectedClassName means nothing has been applied yet, so there is nothing to
        // clear. Any other value must be a key in secondClassMap, or the loop receives null.
        if (!"0".equals(activity.selectedClassName)) {
            for (ShopsGoodsSecondClassListModel model : activity.secondClassMap.get(activity.selectedClassName)) {
                model.setIs_choose("0");
            }
        }
        // currentClassName must be a key in secondClassMap, and position must be inside that list.
        activity.secondClassMap.get(activity.currentClassName).get(position).setIs_choose("1");

        activity.filterKey = activity.secondClassMap.get(activity.currentClassName).get(position).getId();
        //如果點擊了全部的話
        if (position == 0) {
            // Position 0 shows the parent class's name on the tab. Every first-level class is
            // checked for an id matching currentClassName. If none matches, the tab keeps its old
            // text.
            for (ShopsGoodsClassListModel model : activity.classList) {
                if (activity.currentClassName.equals(model.getId())) {  //截取一級標題
                    String model2datatitle = model.getName();
                    if (model2datatitle.length() > 3) {
                        // Names longer than three characters are cut to three plus "...". For
                        // example, "ABCDE" becomes "ABC...", while "ABC" is shown unchanged.
                        model2datatitle = model2datatitle.substring(0, 3) + "...";
                        activity.tabClass.setText(model2datatitle);
                    } else {
                        activity.tabClass.setText(model2datatitle);
                    }

                }
            }

        } else {
            String model2datatitle = activity.secondClassMap.get(activity.currentClassName).get(position).getName();
            if (model2datatitle.length() > 3) {
                model2datatitle = model2datatitle.substring(0, 3) + "...";
                activity.tabClass.setText(model2datatitle);
            } else {
                activity.tabClass.setText(model2datatitle);
            }
        }

        // This runs after the old flags are cleared, so the next tap clears this list instead.
        activity.selectedClassName = activity.currentClassName;
        activity.classId = activity.filterKey;
        activity.classPopup.dismiss();
        ToastUtil.getInstance().showProgressDialog(activity.getPageContext(), R.string.loading_data, false);
        activity.onRefresh();

    }
}
