/*
 * Handles the confirm button of the dialog PayActivity shows when balance payment is chosen but no
 * pay password is set: it dismisses the dialog and opens the password setup screen with request
 * code 2.
 */
package com.zenvirix.woyaojiu.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class PwdSetDialogListener implements HHDialogListener {
    final PayActivity activity;

    PwdSetDialogListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
        activity.openSetPayPassword();
    }
}
