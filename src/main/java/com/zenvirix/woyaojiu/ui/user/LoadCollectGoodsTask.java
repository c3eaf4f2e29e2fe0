/*
 * Loads one page of the user's collected goods on a worker thread, storing the parsed list and its
 * size on the activity before notifying its handler.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;

class LoadCollectGoodsTask implements Runnable {
    final UserCollectGoodsActivity activity;
    final String userId;

    LoadCollectGoodsTask(UserCollectGoodsActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        // The page number is read from the activity at run time, so the caller sets it before
        // starting the task.
        String json = ServerApi.getGoodsCollectList(userId, activity.pageNumber);
        activity.loadedGoods = ModelParser.parseList(MainGoodsListModel.class, json);
        // pageSize records how many items this page returned, and is 0 when parsing yields null.
        activity.pageSize = activity.loadedGoods == null ? 0 : activity.loadedGoods.size();
        int code = JsonParser.getCode(json);
        // Kind 0 is sent whatever the result, with the raw code in arg1, so the handler decides
        // between success and failure.
        Message msg = activity.obtainHandlerMessage();
        msg.what = 0;
        msg.arg1 = code;
        activity.sendHandlerMessage(msg);
    }
}
