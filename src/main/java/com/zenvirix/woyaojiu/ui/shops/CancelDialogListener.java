/*
 * Cancel handler for confirmation dialogs raised from ShopsSearchGoodsActivity.KeywordTagListener:
 * pressing it only closes the dialog, leaving keywords and history untouched.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class CancelDialogListener implements HHDialogListener {
    final ShopsSearchGoodsActivity.KeywordTagListener owner;

    CancelDialogListener(ShopsSearchGoodsActivity.KeywordTagListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
