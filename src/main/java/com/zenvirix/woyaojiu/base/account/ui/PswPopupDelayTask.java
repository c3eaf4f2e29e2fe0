/*
 * Hides the soft keyboard for the amount field, then posts what 20 after 300 ms, which makes the
 * activity check the amount and open the keypad popup.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.albetia.hhbaseutils.ResUtil;

class PswPopupDelayTask implements Runnable {
    final AccountWithDrawActivity activity;

    PswPopupDelayTask(AccountWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResUtil.hideSoftInput(activity.getPageContext(),activity.amountEditText);
        Message msg1 = activity.obtainHandlerMessage();
        msg1.what = 20;
        activity.getHandler().sendMessageDelayed(msg1,300);
    }
}
