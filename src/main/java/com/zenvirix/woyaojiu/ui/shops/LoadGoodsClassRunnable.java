/*
 * Fetches the first-level goods classes and parses them straight into activity.classList from the
 * worker thread. It then posts what 10 with the response code in arg1. classList is replaced
 * whatever the code is, so the handler can use arg1 to decide whether the list is usable.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;

class LoadGoodsClassRunnable implements Runnable {
    final ShopsGoodsListActivity activity;

    LoadGoodsClassRunnable(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //商品一级分类
        String result = GoodsRequest.getGoodsClass();
        activity.classList = ModelParser.parseList(ShopsGoodsClassListModel.class, result);
        int code = JsonParser.getCode(result);
        Message message = activity.obtainHandlerMessage();
        message.what = 10;
        message.arg1 = code;
        activity.sendHandlerMessage(message);
    }
}
