/*
 * Empty click handler bound to the content layout of ShopsGoodsParaPopup; being clickable, that
 * layout takes taps itself, so they do not reach the dismissing root view.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class ParaPopupNoOpListener implements View.OnClickListener {
    final ShopsGoodsParaPopup popup;

    ParaPopupNoOpListener(ShopsGoodsParaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
    }
}
