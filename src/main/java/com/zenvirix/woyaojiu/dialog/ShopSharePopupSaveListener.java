/*
 * Click handler for the save icon of ShopSharePopup: it saves the card image, then closes the
 * popup even when saving fails.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class ShopSharePopupSaveListener implements View.OnClickListener {
    final ShopSharePopup popup;

    ShopSharePopupSaveListener(ShopSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.saveImage();
        popup.dismiss();
    }
}
