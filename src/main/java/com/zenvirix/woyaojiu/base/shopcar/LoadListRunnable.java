/*
 * Fetches the cart list for the given json argument, stores the parsed ShopsShoppingCartModel in
 * fragment.cartModel, and notifies the fragment's handler with what=0 and the status code in arg1.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.os.Message;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class LoadListRunnable implements Runnable {

    final String json;

    final ShopsShoppingCartFragment fragment;

    LoadListRunnable(ShopsShoppingCartFragment fragment,String json){
        this.fragment = fragment;
        this.json = json;
    }


    @Override
    public void run() {
        String userCartListUrl = ShopCarUrls.userCartListUrl(json);
        // cartModel is assigned before the message is sent, so the handler can read the new model
        // when what=0 arrives.
        fragment.cartModel = ModelParser.parseModel(ShopsShoppingCartModel.class,userCartListUrl);
        int code = JsonParser.getCode(userCartListUrl);
        Message msg = fragment.getHandler().obtainMessage();
        msg.what = 0;
        String message = MessageUtils.getMessageText(userCartListUrl);
        // The no-data text is set from the prompt on every run, whatever the code.
        fragment.getLoadViewManager().setLoadStateContent(HHLoadState.NODATA, 0, message);
        msg.arg1 = code;
        fragment.sendHandlerMessage(msg);
    }
}
