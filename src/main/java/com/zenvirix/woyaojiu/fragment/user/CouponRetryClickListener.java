/*
 * Click handler that, on any tap, puts the coupon list fragment back into the LOADING state
 * through its changeLoadState method.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class CouponRetryClickListener implements View.OnClickListener {
    final UserCouponListFragment fragment;

    CouponRetryClickListener(UserCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeLoadState(HHLoadState.LOADING);
    }
}
