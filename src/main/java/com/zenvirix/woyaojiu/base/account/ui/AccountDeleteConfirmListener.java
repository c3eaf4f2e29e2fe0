/*
 * Confirm-button handler for the account delete dialog: it closes the dialog first, then asks
 * AccountManagerListActivity to delete the entry at the list position captured at construction.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class AccountDeleteConfirmListener implements HHDialogListener {
    final AccountManagerListActivity activity;
    final int position;
    AccountDeleteConfirmListener(AccountManagerListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
        activity.deleteAccount(position);
    }
}
