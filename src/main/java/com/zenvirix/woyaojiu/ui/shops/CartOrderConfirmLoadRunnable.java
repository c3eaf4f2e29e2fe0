/*
 * Loads the order-confirmation data for a set of cart ids on a background thread. It parses the
 * response into activity.cartConfirmModel and then posts message what 5 with the response code in
 * arg1 in every case, leaving the activity's handler to decide between success and failure.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsShopCartOrderConfirmModel;

class CartOrderConfirmLoadRunnable implements Runnable {
    final ShopsShopCartOrderConfirmActivity activity;
    final String cartIds;
    final String userId;

    CartOrderConfirmLoadRunnable(ShopsShopCartOrderConfirmActivity activity, String cartIds, String userId) {
        this.activity = activity;
        this.cartIds = cartIds;
        this.userId = userId;
    }

    @Override
    public void run() {
        String json = ShopCarUrls.orderConfirmUrl(cartIds, userId);
        // The model is stored before the code is checked, even on a failing code, so the handler
        // must look at arg1 before trusting it.
        activity.cartConfirmModel = ModelParser.parseModel(ShopsShopCartOrderConfirmModel.class, json);
        int code = JsonParser.getCode(json);
        Message message = activity.obtainHandlerMessage();
        message.what = 5;
        message.arg1 = code;
        activity.sendHandlerMessage(message);
    }
}
