/*
 * Worker-thread task that deletes one account on the server for the user id stored in preferences,
 * then hands the result to AccountManagerListActivity's handler.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class AccountOperationTask implements Runnable {
    final AccountManagerListActivity activity;
    final String accountId;
    final int position;
    AccountOperationTask(AccountManagerListActivity activity, String accountId, int position) {
        this.activity = activity;
        this.accountId = accountId;
        this.position = position;
    }

    @Override
    public void run() {
        String user_id = UserPrefs.getUserId(activity.getPageContext());
        String json = AccountApi.deleteAccount(user_id, accountId);
        int code = JsonParser.getCode(json);
        // The text comes straight from the "msg" field, where the sibling tasks use
        // MessageUtils.getMessageText.
        String msg = JsonParser.getStringOrEmpty(json, "msg");
        if (100 == code) {
            Message msg1 = activity.obtainHandlerMessage();
            // what 1, with the row position in arg1, lets the activity remove that exact row; a
            // failure goes through MessageUtils.sendMessage and carries no position.
            msg1.what = 1;
            msg1.arg1 = position;
            msg1.obj = msg;
            activity.sendHandlerMessage(msg1);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
