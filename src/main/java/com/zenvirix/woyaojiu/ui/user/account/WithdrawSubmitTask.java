/*
 * Sends a withdrawal request for the given amount and user on a worker thread and reports the
 * outcome to UserWithDrawActivity's handler.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class WithdrawSubmitTask implements Runnable {
    final UserWithDrawActivity activity;
    final String amount;
    final String userId;

    WithdrawSubmitTask(UserWithDrawActivity activity, String amount, String userId) {
        this.activity = activity;
        this.amount = amount;
        this.userId = userId;
    }

    @Override
    public void run() {
        String json = AccountApi.addWithdrawal(amount, userId);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        // Success code 100 becomes message 0; any other code is sent as the message's what. Both
        // cases carry the server message text, which the activity shows as a toast.
        if (code == 100)
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        else
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
    }
}
