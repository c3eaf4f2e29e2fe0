/*
 * Click handler that closes its SecondClassPopup when the popup's dismiss area is tapped.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class SecondClassPopupDismissListener implements View.OnClickListener {
    final SecondClassPopup popup;

    SecondClassPopupDismissListener(SecondClassPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
