/*
 * Dialog button handler that only closes its dialog; it calls nothing on the
 * AccountManagerListActivity it is given.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class DialogDismissListener implements HHDialogListener {
    final AccountManagerListActivity activity;
    DialogDismissListener(AccountManagerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
