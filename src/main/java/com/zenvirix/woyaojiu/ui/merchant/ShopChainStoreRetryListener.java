/*
 * Retry tap handler that puts ShopChainStoreListActivity back into the LOADING state through
 * changeLoadState, without touching any other activity state.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class ShopChainStoreRetryListener implements View.OnClickListener {

    final ShopChainStoreListActivity activity;

    ShopChainStoreRetryListener(ShopChainStoreListActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
