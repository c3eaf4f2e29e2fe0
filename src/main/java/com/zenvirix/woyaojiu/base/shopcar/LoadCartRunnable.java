/*
 * Sends a removal request built from payload and the fragment's shopCartIds, then reports back
 * through the fragment's handler. Code 100 posts what=1 with the prompt in obj. Any other code
 * goes to MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class LoadCartRunnable implements Runnable{

    final String payload;

    final ShopsShoppingCartFragment fragment;

    LoadCartRunnable(ShopsShoppingCartFragment fragment,String payload){
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void run() {
        // shopCartIds is read from the fragment at run time, so it must hold the ids to remove
        // before this runs.
        String removeGoods = ShopCarUrls.removeCartItemUrl(
                payload, fragment.shopCartIds);
        int code = JsonParser.getCode(removeGoods);
        String responseListPrompt = MessageUtils.getMessageText(removeGoods);
        if (100 == code) {
            Message msg = fragment.getHandler().obtainMessage();
            msg.what = 1;
            msg.obj = responseListPrompt;
            fragment.sendHandlerMessage(msg);
        } else {
            MessageUtils.sendMessage(fragment.getHandler(), code, responseListPrompt);
        }
    }
}
