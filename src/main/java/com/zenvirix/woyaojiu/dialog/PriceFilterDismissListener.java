/*
 * Click handler bound to the root view of PriceFilterPopup; tapping there dismisses the popup.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class PriceFilterDismissListener implements View.OnClickListener {
    final PriceFilterPopup popup;

    PriceFilterDismissListener(PriceFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
