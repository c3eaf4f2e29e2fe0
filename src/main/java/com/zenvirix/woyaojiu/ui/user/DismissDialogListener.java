/*
 * Dialog button handler for the bank card page that only dismisses the dialog and leaves the page
 * open. The stored activity is not used.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class DismissDialogListener implements HHDialogListener {
    final UserChangeBankCardActivity activity;

    DismissDialogListener(UserChangeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
