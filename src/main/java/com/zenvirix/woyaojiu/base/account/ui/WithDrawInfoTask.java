/*
 * Fetches the user's fee data for the withdrawal screen and posts what 1 with the server code in
 * arg1; the activity counts the load as done only for 100.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class WithDrawInfoTask implements Runnable {
    final AccountWithDrawActivity activity;
    WithDrawInfoTask(AccountWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ServerApi.getUserFees(UserPrefs.getUserId(activity.getPageContext()));
        int code = JsonParser.getCode(json);
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = code;
        // -1 gets no text, and the activity shows the failed state without reading obj.
        if (code != -1) {
            msg.obj = MessageUtils.getMessageText(json);
        }
        if (code == 100) {
            // Written before the message is sent, so updateBalanceText sees the new value.
            this.activity.balance = JsonParser.getNestedString(json,"result","user_fees");
        }
        activity.sendHandlerMessage(msg);
    }
}
