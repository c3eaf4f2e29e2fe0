package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ConfirmDialogListener implements HHDialogListener {
    final SearchClearClickListener owner;

    ConfirmDialogListener(SearchClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        // Dismisses the dialog first, then clears the history on the activity that owns the clear
        // listener.
        dialog.dismiss();
        owner.activity.clearKeywords();
    }
}
