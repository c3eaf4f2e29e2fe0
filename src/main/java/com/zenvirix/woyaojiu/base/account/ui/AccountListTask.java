/*
 * Worker-thread task that sends a set-default-account request for one token and reports the
 * outcome to AccountManagerListActivity's handler. On code 100 it posts what 0, with listType in
 * arg1 and the server message text in obj. Every other code, including -1, goes through
 * MessageUtils.sendMessage with the code and text.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class AccountListTask implements Runnable {
    final AccountManagerListActivity activity;
    final String token;
    final int listType;
    AccountListTask(AccountManagerListActivity activity, String token, int listType) {
        this.activity = activity;
        this.token = token;
        this.listType = listType;
    }

    @Override
    public void run() {
        String json = AccountApi.setDefaultAccount(token);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            Message msg1 = activity.obtainHandlerMessage();
            msg1.what = 0;
            msg1.arg1 = listType;
            msg1.obj = msg;
            activity.sendHandlerMessage(msg1);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
