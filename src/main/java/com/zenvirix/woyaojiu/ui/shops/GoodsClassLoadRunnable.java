/*
 * Background task that fetches the goods class list, stores the parsed list on the activity and
 * posts message what 0 with the response code in arg1.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;

/**
 * 类别加载
 */
class GoodsClassLoadRunnable implements Runnable {
    final ShopsGoodsClassActivity activity;

    GoodsClassLoadRunnable(ShopsGoodsClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = GoodsRequest.getGoodsClass();
        // Assigned before the message is posted, so the handler can read classList when it runs.
        activity.classList = ModelParser.parseList(ShopsGoodsClassListModel.class, json);
        int code = JsonParser.getCode(json);
        Message msg = activity.getHandler().obtainMessage();
        msg.what = 0;
        msg.arg1 = code;
        activity.sendHandlerMessage(msg);
    }
}
