/*
 * Click handler that switches the coupon-grab page back to the LOADING state, for use as a retry
 * action after a failed load.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class GradCouponRetryListener implements View.OnClickListener {
    final UserGradCouponListActivity activity;

    GradCouponRetryListener(UserGradCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
