/*
 * Dialog click handler that closes only the dialog it was given; unlike the finish variant,
 * ApplyShoperActivity stays open and keeps its state.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ApplyShoperDismissDialogListener implements HHDialogListener {

    final ApplyShoperActivity activity;

    ApplyShoperDismissDialogListener(ApplyShoperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
