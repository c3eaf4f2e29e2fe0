/*
 * Passed as the second listener to the cancel-order confirmation dialog in the order list; it
 * closes the dialog and leaves the order state untouched.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class OrderDialogCloseListener implements HHDialogListener {
    final UserOrderListFragment fragment;

    OrderDialogCloseListener(UserOrderListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

}
