/*
 * Dialog button handler for the collected-goods page that just dismisses the dialog it belongs to.
 * The activity reference is held but not used by onClick.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class CollectDialogDismissListener implements HHDialogListener {
    final UserCollectGoodsActivity activity;

    CollectDialogDismissListener(UserCollectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
