/*
 * Fetches the goods category list, stores the parsed result in the fragment's classList, and then
 * posts message what 0 with the response's status code in arg1.
 */
package com.zenvirix.woyaojiu.fragment;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;

class ClassListLoader implements Runnable {
    final MainClassFragment fragment;

    ClassListLoader(MainClassFragment mainclassfragment) {
        fragment = mainclassfragment;
    }

    @Override
    public void run() {
        String outGoodsClass = GoodsRequest.getGoodsClass();
        // classList is assigned before the message is sent, so the handler that receives it
        // already sees the new list.
        fragment.classList = ModelParser.parseList(ShopsGoodsClassListModel.class, outGoodsClass);
        int outCode = JsonParser.getCode(outGoodsClass);
        Message msg = fragment.getHandler().obtainMessage();
        msg.what = 0;
        msg.arg1 = outCode;
        // The status code travels in arg1 so the receiver can choose success or failure handling.
        fragment.sendHandlerMessage(msg);
    }
}
