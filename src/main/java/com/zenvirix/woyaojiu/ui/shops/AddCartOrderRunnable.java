/*
 * Submits the checked-out cart as an order on a background thread and reports back to
 * ShopsShopCartOrderConfirmActivity through its handler. On code 100 it stores the parsed
 * ShopsAddOrderResultModel in the activity and sends message what 6 carrying the server text; any
 * other code is forwarded by MessageUtils with its text.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsAddOrderResultModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class AddCartOrderRunnable implements Runnable {
    final ShopsShopCartOrderConfirmActivity activity;
    final String userId;
    final String addressId;
    final String cartIds;

    AddCartOrderRunnable(ShopsShopCartOrderConfirmActivity activity, String userId, String addressId, String cartIds) {
        this.activity = activity;
        this.userId = userId;
        this.addressId = addressId;
        this.cartIds = cartIds;
    }

    @Override
    public void run() {
        // selectedCoupon and isUsePoint are read from the activity when run executes, so
        // selectedCoupon must be non-null by then.
        String json = ShopCarUrls.submitOrderUrl(userId, addressId, cartIds, activity.selectedCoupon.getCoupon_id(), activity.isUsePoint);
        String msg = MessageUtils.getMessageText(json);

        int code = JsonParser.getCode(json);
        if (100 == code) {
            // addOrderResultModel is assigned before the message is sent, so the handler can read
            // it when it handles what 6.
            activity.addOrderResultModel = ModelParser.parseModel(ShopsAddOrderResultModel.class, json);
            Message message = activity.obtainHandlerMessage();
            message.what = 6;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
