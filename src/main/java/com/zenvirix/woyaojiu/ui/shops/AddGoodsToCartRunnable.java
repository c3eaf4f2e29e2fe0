/*
 * Sends an add-to-cart request on a worker thread and reports the outcome to the goods-info
 * activity's handler. The seven constructor arguments go straight into GoodsRequest.addShopCart.
 * Code 100 is the only success case here: it posts message what 2, with the parsed cart count in
 * arg1 and the server text in obj. Any other code is passed to MessageUtils.sendMessage together
 * with the text.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;

/**
 * 添加商品到購物車
 *
 */
class AddGoodsToCartRunnable implements Runnable {
    final ShopsGoodsInfoActivity activity;
    final String token;
    final String shopId;
    final String goodsId;
    final String pageNo;
    final String pageSize;
    final String sortType;

    AddGoodsToCartRunnable(ShopsGoodsInfoActivity activity, String token, String shopId, String goodsId, String pageNo, String pageSize, String sortType) {
        this.activity = activity;
        this.token = token;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.sortType = sortType;
    }

    @Override
    public void run() {

        String result = GoodsRequest.addShopCart(token, shopId, goodsId, pageNo, pageSize, sortType);
        // The nested count is read before the code is checked, and it is used only on the success
        // path.
        String shopCartCountString = JsonParser.getNestedString(result, "result", "shop_cart_count");
        String msg = MessageUtils.getMessageText(result);
        int code = JsonParser.getCode(result);
        if (100 == code) {
            Message message = activity.obtainHandlerMessage();
            message.what = 2;
            // A missing or non-numeric shop_cart_count becomes 0 instead of throwing.
            message.arg1 = NumberUtils.parseIntOrDefault(shopCartCountString, 0);
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }

    }
}
