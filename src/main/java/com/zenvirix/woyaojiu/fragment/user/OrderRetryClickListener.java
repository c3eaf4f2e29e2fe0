/*
 * Click handler that the order list registers for its NODATA view; a tap moves the fragment back
 * to the LOADING state through changeLoadState.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class OrderRetryClickListener implements View.OnClickListener {
    final UserOrderListFragment fragment;

    OrderRetryClickListener(UserOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeLoadState(HHLoadState.LOADING);
    }
}
