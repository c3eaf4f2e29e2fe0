/*
 * Handles the button on the after-sale form's leave-page prompt. It dismisses the dialog and does
 * nothing else, so the form stays open as it was.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

/**
 * 继续编辑:只关闭对话框
 */
class DismissDialogListener implements HHDialogListener {
    final ShopsApplyForAfterSaleActivity activity;

    DismissDialogListener(ShopsApplyForAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
