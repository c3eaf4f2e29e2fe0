/*
 * Fetches a merchant's QR code details on a background thread, using the merchant_id extra of the
 * launching intent. On code 100 the parsed model goes to activity.detail, which the share button
 * checks later. Message what 0, with the code and text, is posted either way.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopCodeDetailModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ShopCodeLoadThread extends Thread {

    final ShopCodeActivity activity;

    ShopCodeLoadThread(ShopCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        // A missing extra gives null, which is passed to the request as is.
        String merchantId = activity.getIntent().getStringExtra("merchant_id");
        String result = MerchantRequest.getMerchantQrCodeInfo(merchantId);
        int code = JsonParser.getCode(result);
        if (100 == code) {
            activity.detail = ModelParser.parseModel(ShopCodeDetailModel.class, result);
        }
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, MessageUtils.getMessageText(result));
    }
}
