/*
 * Confirm-button handler that dismisses the dialog first and then asks the activity to cancel the
 * collected item. The position it uses is fixed when the listener is built.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ConfirmCancelGoodsListener implements HHDialogListener {
    final UserCollectGoodsActivity activity;
    final int position;

    ConfirmCancelGoodsListener(UserCollectGoodsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        // Dismissing first means the dialog is gone even if cancelCollect starts a slow request.
        dialog.dismiss();
        activity.cancelCollect(position);
    }
}
