/*
 * A dialog button listener that only dismisses the dialog. It never reads the stored owner, so
 * choosing it leaves the search history as it was.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ClearHistoryCancelListener implements HHDialogListener {
    final SearchClearClickListener owner;

    ClearHistoryCancelListener(SearchClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
