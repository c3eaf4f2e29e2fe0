/*
 * Places an order built from the cart ids plus remark, payment mode, invoice, delivery time and
 * extra, on a background thread, for ShopsShopCartOrderConfirmActivity. GoodsRequest.addGoodsOrder
 * makes the request; code 100 stores the parsed result in activity.addOrderResultModel and posts
 * what 1 with the message text, while any other code goes to MessageUtils.sendMessage. It follows
 * the same steps as AddCartOrderRunnable but posts what 1 instead of 6, so the activity can tell
 * the two submissions apart.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsAddOrderResultModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class AddOrderRunnable implements Runnable {
    final ShopsShopCartOrderConfirmActivity activity;
    final String userId;
    final String addressId;
    final String cartIds;
    final String remark;
    final String payMode;
    final String invoice;
    final String deliveryTime;
    final String extra;

    AddOrderRunnable(ShopsShopCartOrderConfirmActivity activity, String userId, String addressId, String cartIds, String remark, String payMode,
                     String invoice, String deliveryTime, String extra) {
        this.activity = activity;
        this.userId = userId;
        this.addressId = addressId;
        this.cartIds = cartIds;
        this.remark = remark;
        this.payMode = payMode;
        this.invoice = invoice;
        this.deliveryTime = deliveryTime;
        this.extra = extra;
    }

    @Override
    public void run() {
        // The coupon id and point flag come from the activity when run executes, not when the
        // runnable is built; selectedCoupon must not be null.
        String json = GoodsRequest.addGoodsOrder(userId, addressId, cartIds, remark, payMode, invoice, deliveryTime, activity.selectedCoupon.getCoupon_id(),
                extra, activity.isUsePoint);
        String msg = MessageUtils.getMessageText(json);

        int code = JsonParser.getCode(json);
        if (100 == code) {
            // The result model is stored before the what 1 message goes out, so the handler finds
            // it set.
            activity.addOrderResultModel = ModelParser.parseModel(ShopsAddOrderResultModel.class, json);
            Message message = activity.obtainHandlerMessage();
            message.what = 1;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
