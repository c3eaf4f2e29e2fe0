/*
 * Click handler for the save text of ShopSharePopup: it saves the card image, then closes the
 * popup whatever the save result.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class ShopSharePopupSaveDismissListener implements View.OnClickListener {
    final ShopSharePopup popup;

    ShopSharePopupSaveDismissListener(ShopSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.saveImage();
        popup.dismiss();
    }
}
