/*
 * Loads the signed-in user's merchant application flags on a background thread. On code 100 it
 * parses them into the activity's urlInfo. Message what 0, carrying the code and the server text,
 * is posted either way, so the handler hears about every attempt. On failure urlInfo keeps its
 * earlier value, which may still be null.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ApplyMerchantUrlInfoModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class MerchantApplyFlagsThread extends Thread {

    final IsApplyMerchantActivity activity;

    MerchantApplyFlagsThread(IsApplyMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        String userId = UserPrefs.getUserId(activity.getPageContext());
        String result = MerchantRequest.getMerchantInfo(userId);
        int code = JsonParser.getCode(result);
        if (100 == code) {
            activity.urlInfo = ModelParser.parseModel(ApplyMerchantUrlInfoModel.class, result);
        }
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, MessageUtils.getMessageText(result));
    }
}
