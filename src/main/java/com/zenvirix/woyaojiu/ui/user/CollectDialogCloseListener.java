/*
 * Dialog button handler for the collected-goods page that only dismisses the dialog. onClick never
 * reads the stored activity reference.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class CollectDialogCloseListener implements HHDialogListener {
    final UserCollectGoodsActivity activity;

    CollectDialogCloseListener(UserCollectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
