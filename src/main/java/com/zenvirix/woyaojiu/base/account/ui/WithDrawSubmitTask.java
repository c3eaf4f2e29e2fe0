/*
 * Submits a withdrawal for an amount and user id on a worker thread. Code 100 posts what 0 with
 * the server text, which makes the activity show it, return RESULT_OK and finish; any other code
 * goes with the text to MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class WithDrawSubmitTask implements Runnable {
    final AccountWithDrawActivity activity;
    /**
     * Both are read on the UI thread before this task starts.
     */
    final String amount, userId;
    WithDrawSubmitTask(AccountWithDrawActivity activity, String amount, String userId) {
        this.activity = activity;
        this.amount = amount;
        this.userId = userId;
    }

    @Override
    public void run() {
        String json = AccountApi.addWithdrawal(amount, userId);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            Message msg1 = activity.obtainHandlerMessage();
            msg1.what = 0;
            msg1.obj = msg;
            activity.sendHandlerMessage(msg1);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
