/*
 * Dialog button handler that closes the dialog it was clicked in and makes no change to the cart
 * fragment.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class CancelDialogListener implements HHDialogListener{
    final ShopsShoppingCartFragment fragment;
    CancelDialogListener(ShopsShoppingCartFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
