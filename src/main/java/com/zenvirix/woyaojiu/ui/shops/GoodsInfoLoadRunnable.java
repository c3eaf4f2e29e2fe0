/*
 * Background task that loads one goods item's detail, parses it into the activity's goodsInfo
 * field and posts message what 0 with the response code in arg1. The field is set before the
 * message is sent, so the handler can read it when that message arrives. The message is sent
 * whatever the code is.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsInfoModel;

class GoodsInfoLoadRunnable implements Runnable {
    final ShopsGoodsInfoActivity activity;
    final String goodsId, key;

    GoodsInfoLoadRunnable(ShopsGoodsInfoActivity activity, final String goodsId, final String key) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.key = key;
    }

    @Override
    public void run() {
        String doGetGoodsInfo = GoodsRequest.getGoodsDetail(goodsId, key);
        activity.goodsInfo = ModelParser.parseModel(ShopsGoodsInfoModel.class, doGetGoodsInfo);
        int infoCode = JsonParser.getCode(doGetGoodsInfo);
        Message msg = activity.obtainHandlerMessage();
        msg.what = 0;
        msg.arg1 = infoCode;
        activity.sendHandlerMessage(msg);
    }
}
