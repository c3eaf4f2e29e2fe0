/*
 * Click handler bound to the root view of ShopsGoodsParaPopup, so a tap outside the content closes
 * it.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class ParaPopupDismissListener implements View.OnClickListener {
    final ShopsGoodsParaPopup popup;

    ParaPopupDismissListener(ShopsGoodsParaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
