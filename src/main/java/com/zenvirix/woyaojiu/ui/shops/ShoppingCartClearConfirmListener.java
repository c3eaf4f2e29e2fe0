/*
 * Confirm handler for the cart's clear dialog: it calls deleteCartGoods on the activity first and
 * only then dismisses the dialog.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ShoppingCartClearConfirmListener implements HHDialogListener {
    final ShopsShoppingCartActivity activity;

    ShoppingCartClearConfirmListener(ShopsShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        activity.deleteCartGoods();
        dialog.dismiss();
    }
}
