/*
 * Cancel button handler for a shopping cart confirmation dialog; it only closes the dialog, so the
 * cart and the selection stay as they were.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ShoppingCartCancelListener implements HHDialogListener {
    final ShopsShoppingCartActivity activity;

    ShoppingCartCancelListener(ShopsShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
