/*
 * Background task that sends a collect request for one goods id and key, then reports back to the
 * activity's handler. A response code of 100 posts message what 10 with the response's message
 * text as obj. Any other code passes the code and text to MessageUtils.sendMessage on the same
 * handler.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class GoodsDetailRunnable implements Runnable {
    final ShopsGoodsInfoActivity activity;
    final String goodsId, key;

    GoodsDetailRunnable(ShopsGoodsInfoActivity activity, final String goodsId, final String key) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.key = key;
    }

    @Override
    public void run() {
        String json = GoodsRequest.collectGoods(goodsId, key);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            Message succMsg = activity.obtainHandlerMessage();
            succMsg.what = 10;
            succMsg.obj = msg;
            activity.sendHandlerMessage(succMsg);
            return;
        }
        MessageUtils.sendMessage(activity.getHandler(), code, msg);
    }
}
