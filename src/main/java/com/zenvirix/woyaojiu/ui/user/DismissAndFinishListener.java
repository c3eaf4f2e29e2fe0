/*
 * Dialog button handler for the bank card page that dismisses the dialog and then finishes the
 * activity, which closes the page.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class DismissAndFinishListener implements HHDialogListener {
    final UserChangeBankCardActivity activity;

    DismissAndFinishListener(UserChangeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }
}
