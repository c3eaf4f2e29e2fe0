/*
 * Fetches shop information for the activity's merchantId on a background thread through
 * obtainMerchantInfo. On code 100 it stores the parsed model in shopInfo. Message what 0, with the
 * code and text, is posted whether or not parsing ran.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopInfoModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ShopInfoLoadThread extends Thread {

    final ShopInfoActivity activity;

    ShopInfoLoadThread(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        String result = MerchantRequest.obtainMerchantInfo(activity.merchantId);
        int code = JsonParser.getCode(result);
        if (100 == code) {
            activity.shopInfo = ModelParser.parseModel(ShopInfoModel.class, result);
        }
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, MessageUtils.getMessageText(result));
    }
}
