/*
 * Click handler that AccountWalletActivity registers for its no-data view in type 1; clicking sets
 * the loading state.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class RetryLoadListener implements View.OnClickListener {
    final AccountWalletActivity activity;

    RetryLoadListener(AccountWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
