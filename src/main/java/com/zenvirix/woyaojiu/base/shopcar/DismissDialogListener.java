/*
 * Dialog button handler that dismisses its dialog and leaves the cart fragment and its current
 * selection untouched.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class DismissDialogListener implements HHDialogListener{
    final ShopsShoppingCartFragment fragment;
    DismissDialogListener(ShopsShoppingCartFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
