/*
 * Confirm handler for the delete dialog. It first asks the cart fragment to delete its selected
 * goods, then dismisses the dialog.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class DeleteConfirmListener implements HHDialogListener {
    final ShopsShoppingCartFragment fragment;

    DeleteConfirmListener(ShopsShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        fragment.deleteSelected();
        dialog.dismiss();
    }
}
