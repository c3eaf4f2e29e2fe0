/*
 * Sends a new buy quantity for one goods id through ShopCarUrls.updateCartCountUrl and reports the
 * result to the fragment's handler. On code 100 it posts what=2 with the row position in arg1, the
 * quantity in arg2 and the prompt text in obj. Any other code goes to MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class BuyNumRunnable implements Runnable {

    final String goodsId;
    final int num;
    final int position;


    final ShopsShoppingCartFragment fragment;
    BuyNumRunnable(ShopsShoppingCartFragment fragment,final String gooodsId, final int num, final int position){
        this.fragment = fragment;
        this.goodsId = gooodsId;
        this.num = num;
        this.position = position;
    }

    @Override
    public void run() {
        String cartCountUrl = ShopCarUrls.updateCartCountUrl(
                goodsId, num + ""
        );
        // The returned string is read twice, once for its status code and once for its prompt
        // text.
        int code = JsonParser.getCode(cartCountUrl);
        String responseListPrompt = MessageUtils.getMessageText(cartCountUrl);
        if (100 == code) {
            Message msg = fragment.getHandler().obtainMessage();
            msg.what = 2;
            msg.arg1 = position;
            msg.arg2 = num;
            msg.obj = responseListPrompt;
            fragment.sendHandlerMessage(msg);
        } else {
            MessageUtils.sendMessage(fragment.getHandler(),code, responseListPrompt);
        }
    }
}
