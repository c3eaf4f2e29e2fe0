/*
 * Receives the key chosen in the sort popup and stores it in activity.sortKey. It then closes the
 * popup and refreshes the list behind a loading dialog. The argument must be a String, or the cast
 * throws ClassCastException.
 */
package com.zenvirix.woyaojiu.ui.shops;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.BaseCallBack;

class FilterCallBack implements BaseCallBack {
    final ShopsGoodsListActivity activity;

    FilterCallBack(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object sortKey) {
        activity.sortKey = (String) sortKey;
        activity.sortPopup.dismiss();
        ToastUtil.getInstance().showProgressDialog(activity.getPageContext(), R.string.loading_data, false);
        activity.onRefresh();
    }
}
