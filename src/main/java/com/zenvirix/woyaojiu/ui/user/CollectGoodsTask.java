/*
 * Adds a goods item and spec to the user's collection from a worker thread, then reports the
 * result to the collected-goods page.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.os.Message;

import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class CollectGoodsTask implements Runnable {
    final UserCollectGoodsActivity activity;
    final String goodsId;
    final String specId;

    CollectGoodsTask(UserCollectGoodsActivity activity, String goodsId, String specId) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.specId = specId;
    }

    @Override
    public void run() {
        // No user id is passed here, unlike the other tasks in this package.
        String json = GoodsRequest.collectGoods(goodsId, specId);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        // On code 100 the activity gets message kind 20 with the server text as obj. Every other
        // code goes through the shared failure message keyed by the code.
        if (100 == code) {
            Message message = activity.obtainHandlerMessage();
            message.what = 20;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
