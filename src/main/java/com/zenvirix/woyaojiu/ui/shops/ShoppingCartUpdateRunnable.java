/*
 * Changes the quantity of a cart line on a background thread. On code 100 it posts what 2 with the
 * list index in arg1, the new count in arg2 and the server text in obj; any other code goes to
 * MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ShoppingCartUpdateRunnable implements Runnable {
    final ShopsShoppingCartActivity activity;
    final String cartIds;
    final int position;
    final int index;

    ShoppingCartUpdateRunnable(ShopsShoppingCartActivity activity, String cartIds, int count, int index) {
        this.activity = activity;
        this.cartIds = cartIds;
        // The constructor's count is kept in the field named position; it is the quantity sent to
        // the server and echoed back in arg2.
        this.position = count;
        this.index = index;
    }

    @Override
    public void run() {
        // The count is sent as its decimal string, so 3 becomes "3".
        String json = ShopCarUrls.updateCartCountUrl(cartIds, position + "");
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            Message message = activity.getHandler().obtainMessage();
            message.what = 2;
            message.arg1 = index;
            message.arg2 = position;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
