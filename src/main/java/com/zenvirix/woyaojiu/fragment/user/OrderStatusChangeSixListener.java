/*
 * Confirm callback of the confirm-receipt dialog: it asks the fragment to set the order at the
 * captured position to state "6", which starts the background request, and then closes the dialog.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class OrderStatusChangeSixListener implements HHDialogListener {
    final UserOrderListFragment fragment;
    final int position;

    OrderStatusChangeSixListener(UserOrderListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        fragment.changeOrderState(position, "6");
        dialog.dismiss();
    }

}
