/*
 * Confirm-button callback for a coupon dialog: it closes the dialog, then calls the fragment's
 * deleteCoupon with the list position captured when the listener was created.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class CouponDialogConfirmListener implements HHDialogListener {
    final UserCouponListFragment fragment;
    final int position;

    CouponDialogConfirmListener(UserCouponListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
        fragment.deleteCoupon(position);
    }
}
