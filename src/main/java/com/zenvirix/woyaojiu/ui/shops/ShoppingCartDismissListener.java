/*
 * Dialog button handler for the shopping cart page that closes the dialog and changes nothing
 * else; its onClick body matches ShoppingCartCancelListener.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class ShoppingCartDismissListener implements HHDialogListener {
    final ShopsShoppingCartActivity activity;

    ShoppingCartDismissListener(ShopsShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
