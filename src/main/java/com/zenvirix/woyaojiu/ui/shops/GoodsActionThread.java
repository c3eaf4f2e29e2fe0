/*
 * A background thread that calls MerchantRequest.setGoodsShelves with the user id, token and goods
 * id, then reports to the goods-info activity. On code 100 it posts what 30, with the server text
 * in obj and the code in arg1. Any other code is forwarded through MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class GoodsActionThread extends Thread {
    final ShopsGoodsInfoActivity activity;
    final String token;
    final String goodsId;

    GoodsActionThread(ShopsGoodsInfoActivity activity, String token, String goodsId) {
        super();
        this.activity = activity;
        this.token = token;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        super.run();
        // The user id is read from UserPrefs when the thread runs, not when it is constructed.
        String result = MerchantRequest.setGoodsShelves(UserPrefs.getUserId(activity.getPageContext()), token, goodsId);
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (100 == code) {
            Message message = activity.getHandler().obtainMessage();
            message.what = 30;
            message.obj = msg;
            message.arg1 = code;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }

    }
}
