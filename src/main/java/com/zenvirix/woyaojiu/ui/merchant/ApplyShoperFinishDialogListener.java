/*
 * Dialog click handler that closes the clicked dialog and then finishes ApplyShoperActivity, so
 * the user leaves the apply screen.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ApplyShoperFinishDialogListener implements HHDialogListener {

    final ApplyShoperActivity activity;

    ApplyShoperFinishDialogListener(ApplyShoperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // closing window.
        dialog.dismiss();
        activity.finish();
    }
}
