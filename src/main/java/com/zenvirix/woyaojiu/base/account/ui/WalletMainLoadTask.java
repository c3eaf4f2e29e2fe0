/*
 * Loads the user's fee data on a worker thread for AccountWalletMainActivity and posts what 0 with
 * the server code in arg1. Only code 100 writes balance and statusText, from result.user_fees and
 * result.is_bind; other codes leave both as they were.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.UserPrefs;

class WalletMainLoadTask implements Runnable {
    final AccountWalletMainActivity activity;
    WalletMainLoadTask(AccountWalletMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ServerApi.getUserFees(UserPrefs.getUserId(activity.getPageContext()));
        int code = JsonParser.getCode(json);
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = code;
        if (code == 100) {
            activity.balance = JsonParser.getNestedString(json,"result","user_fees");
            activity.statusText = JsonParser.getNestedString(json,"result","is_bind");
        }
        activity.sendHandlerMessage(msg);
    }
}
