/*
 * Click handler that closes its GoodsClassPopup when the popup's dismiss area is tapped.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class GoodsClassPopupDismissListener implements View.OnClickListener {
    final GoodsClassPopup popup;

    GoodsClassPopupDismissListener(GoodsClassPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
