/*
 * Confirm handler on the collected-goods page: it closes the dialog, then calls cancelCollect with
 * the list position captured at construction, the same action ConfirmCancelGoodsListener takes.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ConfirmRemoveGoodsListener implements HHDialogListener {
    final UserCollectGoodsActivity activity;
    final int position;

    ConfirmRemoveGoodsListener(UserCollectGoodsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
        activity.cancelCollect(position);
    }
}
