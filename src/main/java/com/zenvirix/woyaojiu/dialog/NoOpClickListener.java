/*
 * Click handler with an empty body: a click on the view it is attached to triggers no action.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final GoodsChoosePopup dialog;

    NoOpClickListener(GoodsChoosePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
