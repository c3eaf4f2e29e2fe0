/*
 * Handles taps in the first-level class popup. Position 0 means "all classes": it resets classId,
 * selectedClassName, currentClassName and filterKey to "0", unmarks every second-level entry,
 * restores the tab text and colour, and reloads. Any other position only records the tapped class
 * id and reopens the class popup. Applying the filter is then left to SecondClassClickListener.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

/**
 * 一级分类的
 *
 */
class FirstClassClickListener implements AdapterViewClickListener {
    final ShopsGoodsListActivity activity;

    FirstClassClickListener(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adapterViewClick(int position, View view) {
        // Exactly the tapped entry is marked "1" and every other one "0".
        for (int index = 0; index < activity.classList.size(); index++) {
            if (position == index) {
                activity.classList.get(index).setIs_choose("1");
            } else {
                activity.classList.get(index).setIs_choose("0");
            }
        }

        if (position == 0) {
            activity.classId = "0";
            activity.selectedClassName = "0";
            activity.currentClassName = "0";
            activity.filterKey = "0";
            activity.tabClass.setText(activity.getString(R.string.shops_all_classify));
            // Every second-level list is walked so that no sub-class stays highlighted after "all"
            // is picked.
            for (String key : activity.secondClassMap.keySet()) {

                for (int index = 0; index < activity.secondClassMap.get(key).size(); index++) {
                    activity.secondClassMap.get(key).get(index).setIs_choose("0");

                }


            }
            activity.tabClass.setTextColor(ContextCompat.getColor(activity.getPageContext(), R.color.common_write_page));
            activity.classPopup.dismiss();
            ToastUtil.getInstance().showProgressDialog(activity.getPageContext(), R.string.loading_data, false);
            activity.onRefresh();

        } else {
            // This first-level id is the key SecondClassClickListener later uses to look up
            // secondClassMap.
            activity.currentClassName = activity.classList.get(position).getId();
            activity.showClassPopup(false);

        }
    }
}
