/*
 * Handles the confirm button of the same prompt. The dialog is dismissed before the activity
 * finishes, so it is not left attached to a closing window.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

/**
 * 确认放弃编辑:关闭对话框并退出申请页
 */
class ExitDialogListener implements HHDialogListener {
    final ShopsApplyForAfterSaleActivity activity;

    ExitDialogListener(ShopsApplyForAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }
}
