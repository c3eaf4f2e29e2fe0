/*
 * Loads the second-level classes for the intent's "module_class_id" extra and stores the parsed
 * list in activity.secondClassList. It then posts what 20 with the response code in arg1. The list
 * is replaced before the code is checked, so after a failed request it holds whatever ModelParser
 * returned for that response.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;

class LoadGoodsSecondClassRunnable implements Runnable {
    final ShopsGoodsListActivity activity;

    LoadGoodsSecondClassRunnable(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //加載商品二级分类
        String result = GoodsRequest.getSecondaryClassList(activity.getIntent().getStringExtra("module_class_id"));
        activity.secondClassList = ModelParser.parseList(ShopsGoodsSecondClassListModel.class, result);
        int code = JsonParser.getCode(result);
        Message message = activity.obtainHandlerMessage();
        message.what = 20;
        message.arg1 = code;
        activity.sendHandlerMessage(message);
    }
}
