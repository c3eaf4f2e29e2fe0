/*
 * Requests the parameter list for the current goods. Only on code 100 does it parse the list into
 * activity.paraList and send what 3 with the code and text through sendMessageWithArg. On any
 * other code paraList keeps its previous value, and the code and text go to sendMessage.
 */
package com.zenvirix.woyaojiu.ui.shops;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsParaModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

/**
 * Loads parameters for the goods in activity.goodsInfo, which must be set before this runs.
 */
class LoadGoodsParamsRunnable implements Runnable {
    final ShopsGoodsInfoActivity activity;

    LoadGoodsParamsRunnable(ShopsGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //获得商品参数
        String result = GoodsRequest.getGoodsParam(activity.goodsInfo.getGoods_id());
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (code == 100) {
            activity.paraList = ModelParser.parseList(ShopsGoodsParaModel.class, result);
            MessageUtils.sendMessageWithArg(activity.getHandler(), 3, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
