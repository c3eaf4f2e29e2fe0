/*
 * Handles a tap in the second-level class popup. Only the tapped entry is marked chosen, and its
 * class id is copied into activity.classId. Its name is shown on the class tab. The popup is then
 * closed, a loading dialog is shown, and the list is refreshed with the new classId.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.view.View;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

class ClassChooseClickListener implements AdapterViewClickListener {
    final ShopsGoodsListActivity activity;

    ClassChooseClickListener(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adapterViewClick(int position, View view) {
        // The loop visits every entry so that all the others are reset to "0". If the position is
        // outside the list, every entry ends up at "0" and classId is left unchanged, but the
        // refresh still runs.
        for (int index = 0; index < activity.secondClassList.size(); index++) {
            if (index == position) {
                activity.secondClassList.get(index).setIs_choose("1");
                activity.classId = activity.secondClassList.get(index).getClass_id();
                activity.tabClass.setText(activity.secondClassList.get(index).getClass_name());
            } else {
                activity.secondClassList.get(index).setIs_choose("0");
            }
        }
        activity.secondClassPopup.dismiss();
        ToastUtil.getInstance().showProgressDialog(activity.getPageContext(), R.string.loading_data, false);
        activity.onRefresh();

    }
}
