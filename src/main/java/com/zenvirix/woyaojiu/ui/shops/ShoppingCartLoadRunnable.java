/*
 * Loads a shop's cart list on a background thread, storing the parsed ShopsShoppingCartModel in
 * activity.cartModel and posting what 0 with the response code in arg1.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartModel;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ShoppingCartLoadRunnable implements Runnable {
    final ShopsShoppingCartActivity activity;
    final String shopId;

    ShoppingCartLoadRunnable(ShopsShoppingCartActivity activity, String shopId) {
        this.activity = activity;
        this.shopId = shopId;
    }

    @Override
    public void run() {
        String json = ShopCarUrls.userCartListUrl(shopId);
        // cartModel is replaced on every run whatever the code, before the handler receives the
        // message.
        activity.cartModel = ModelParser.parseModel(ShopsShoppingCartModel.class, json);
        int code = JsonParser.getCode(json);
        Message message = activity.getHandler().obtainMessage();
        message.what = 0;
        String msg = MessageUtils.getMessageText(json);
        // The NODATA state's text is set to the server message on each load, success included, so
        // if the page shows NODATA it carries that text.
        activity.getLoadViewManager().setLoadStateContent(HHLoadState.NODATA, 0, msg);
        message.arg1 = code;
        activity.sendHandlerMessage(message);
    }
}
