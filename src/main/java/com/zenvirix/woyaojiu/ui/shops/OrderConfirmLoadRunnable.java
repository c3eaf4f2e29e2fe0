/*
 * Fetches order-confirmation data described by a raw parameter map on a background thread, stores
 * the parsed ShopsOrderConfirmModel in the activity, and posts what 0 with the response code in
 * arg1. Like CartOrderConfirmLoadRunnable it reports every outcome through one message, with a
 * different what value.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsOrderConfirmModel;

import java.util.Map;

class OrderConfirmLoadRunnable implements Runnable {
    final ShopsShopCartOrderConfirmActivity activity;
    final Map params;

    OrderConfirmLoadRunnable(ShopsShopCartOrderConfirmActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        // The map given at construction is passed through to the request unchanged.
        String json = GoodsRequest.getOrderConfirm(params);
        activity.orderConfirmModel = ModelParser.parseModel(ShopsOrderConfirmModel.class, json);

        int code = JsonParser.getCode(json);
        Message message = activity.obtainHandlerMessage();
        message.what = 0;
        message.arg1 = code;
        activity.sendHandlerMessage(message);
    }
}
