/*
 * Removes cart items on a background thread for ShopsShoppingCartActivity. Code 100 posts what 1
 * with the server text; any other code is forwarded through MessageUtils.sendMessage with the code
 * and text.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ShoppingCartDeleteRunnable implements Runnable {
    final ShopsShoppingCartActivity activity;
    final String cartIds;

    ShoppingCartDeleteRunnable(ShopsShoppingCartActivity activity, String cartIds) {
        this.activity = activity;
        this.cartIds = cartIds;
    }

    @Override
    public void run() {
        // Sends both the cartIds given at construction and the activity's cartIdStr field, which
        // is read when run executes.
        String json = ShopCarUrls.removeCartItemUrl(cartIds, activity.cartIdStr);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            Message message = activity.getHandler().obtainMessage();
            message.what = 1;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
