/*
 * Submits a bank card for the current user from a worker thread and reports the server result to
 * the bank card page's handler. The card number, bank name, account name, branch and bank code are
 * fixed at construction and sent together with the user id from preferences.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class ChangeBankCardTask implements Runnable {
    final UserChangeBankCardActivity activity;
    final String cardNumber;
    final String bankName;
    final String accountName;
    final String bankBranch;
    final String bankCode;

    ChangeBankCardTask(UserChangeBankCardActivity activity, String cardNumber, String bankName, String accountName, String bankBranch, String bankCode) {
        this.activity = activity;
        this.cardNumber = cardNumber;
        this.bankName = bankName;
        this.accountName = accountName;
        this.bankBranch = bankBranch;
        this.bankCode = bankCode;
    }

    @Override
    public void run() {
        // All five card fields are sent in one request, so editing the form after starting the
        // task does not change what is sent.
        String json = ServerApi.addUserAccount(UserPrefs.getUserId(activity.getPageContext()), cardNumber, bankName, accountName, bankBranch, bankCode);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        // Code 100 means success and is posted as kind 0. Other codes use the generic failure
        // message carrying the code and text.
        if (100 == code) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
