/*
 * Confirm handler for PriceFilterPopup that finds the selected price range and reports its id to a
 * callback. It reads the popup's shared model list, which PriceFilterItemClickListener and
 * selectItem update. It does not close the popup.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

import com.zenvirix.woyaojiu.imp.BaseCallBack;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsPriceFilterModel;

class PriceFilterConfirmListener implements View.OnClickListener {

    final PriceFilterPopup popup;
    final BaseCallBack callback;

    PriceFilterConfirmListener(PriceFilterPopup popup, BaseCallBack callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // "0" is the fallback id when no model is marked chosen, and it is also the id of the
            // first range.
            String param = "0";
            for (ShopsGoodsPriceFilterModel model : popup.models) {
                if ("1".equals(model.getIs_choose())) {
                    // There is no break, so if several models were marked "1", the last one in the
                    // list wins.
                    param = model.getId();
                }
            }
            callback.callBack(param);
        }
    }
}
