/*
 * Runnable that sends one shop field edit, the given type and value for the activity's merchantId,
 * to the server. It starts no thread itself; whoever runs it chooses the thread. Success code 100
 * is reported as message what 1 with the code and text. Any other code goes through the plain
 * sendMessage path, so the handler can tell saved edits from failures.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ShopInfoRequestTask implements Runnable {

    final ShopInfoActivity activity;
    final String requestType;
    final String requestValue;

    ShopInfoRequestTask(ShopInfoActivity activity, String requestType, String requestValue) {
        this.activity = activity;
        this.requestType = requestType;
        this.requestValue = requestValue;
    }

    @Override
    public void run() {
        // The second argument is always an empty string here.
        String result = MerchantRequest.editMerchantInfo(requestType, "", activity.merchantId, requestValue);
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (100 == code) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 1, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
