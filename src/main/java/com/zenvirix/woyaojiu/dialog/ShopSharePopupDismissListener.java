/*
 * Click handler bound to the outer layout of ShopSharePopup that closes the popup without saving
 * the card.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class ShopSharePopupDismissListener implements View.OnClickListener {
    final ShopSharePopup popup;

    ShopSharePopupDismissListener(ShopSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
