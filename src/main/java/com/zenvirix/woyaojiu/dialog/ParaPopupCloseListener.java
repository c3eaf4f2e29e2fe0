/*
 * Click handler bound to the close text of ShopsGoodsParaPopup; a tap dismisses that popup.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class ParaPopupCloseListener implements View.OnClickListener {
    final ShopsGoodsParaPopup popup;

    ParaPopupCloseListener(ShopsGoodsParaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
