/*
 * Fetches an existing bank card from a worker thread and parses it into the page's bankCardModel
 * field.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.model.user.order.UserBankCardModel;

class LoadBankCardTask implements Runnable {
    final UserChangeBankCardActivity activity;

    LoadBankCardTask(UserChangeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The account id comes from the launching intent. UserInfoActivity adds it only when the
        // profile already has an account, and getStringExtra returns null when it is absent.
        String json = ServerApi.getUserAccountInfo(activity.getIntent().getStringExtra("user_account_id"));
        int code = JsonParser.getCode(json);
        if (100 == code) {
            // The model is stored before the message is posted, so the handler finds it ready.
            // Success is kind 1, and failures carry the code with empty text.
            activity.bankCardModel = ModelParser.parseModel(UserBankCardModel.class, json);
            MessageUtils.sendMessageWithArg(activity.getHandler(), 1, code, "");
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, "");
        }
    }
}
