/*
 * Click handler that closes the GoodsChoosePopup it was built with whenever the view it is
 * attached to is clicked.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final GoodsChoosePopup dialog;

    DialogDismissListener(GoodsChoosePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
