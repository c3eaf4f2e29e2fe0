/*
 * Click handler that passes any click on its view to AccountRechargeActivity.submitRecharge and
 * does nothing of its own.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final AccountRechargeActivity activity;
    RechargeClickListener(AccountRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecharge();
    }
}
