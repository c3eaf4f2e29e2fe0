/*
 * Dialog button callback for coupon dialogs that closes the dialog passed to it and does nothing
 * else, so the coupon list stays unchanged.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class CouponDialogDismissListener implements HHDialogListener {
    final UserCouponListFragment fragment;

    CouponDialogDismissListener(UserCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
