/*
 * Retry tap handler that sets ShopVipListActivity's load state to LOADING through changeLoadState;
 * nothing else is reset here.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class ShopVipRetryListener implements View.OnClickListener {

    final ShopVipListActivity activity;

    ShopVipRetryListener(ShopVipListActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
