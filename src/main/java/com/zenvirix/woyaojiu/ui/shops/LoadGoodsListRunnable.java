/*
 * Loads one page of shop goods. It uses the constructor's token, shop id, page number and sort
 * type, together with the activity's current sortKey, sortState, classId and pageNo fields, so
 * those fields must be set before the task runs. The parsed page goes into activity.newGoodsList
 * and its size into activity.pageSize. What 0 is then posted with the response code.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;

class LoadGoodsListRunnable implements Runnable {
    final ShopsGoodsListActivity activity;
    final String token;
    final String shopId;
    final String pageNo;
    final String sortType;

    LoadGoodsListRunnable(ShopsGoodsListActivity activity, String token, String shopId, String pageNo, String sortType) {
        this.activity = activity;
        this.token = token;
        this.shopId = shopId;
        this.pageNo = pageNo;
        this.sortType = sortType;
    }

    @Override
    public void run() {
        //加载列表的数据
        String result = GoodsRequest.searchGoods(token, shopId, pageNo, activity.sortKey, activity.sortState, "0", sortType, activity.classId, activity.pageNo);
        activity.newGoodsList = ModelParser.parseList(MainGoodsListModel.class, result);
        // A null parse result counts as zero items. For example, an unparseable response gives
        // pageSize 0 instead of a NullPointerException.
        activity.pageSize = activity.newGoodsList == null ? 0 : activity.newGoodsList.size();
        int code = JsonParser.getCode(result);
        Message message = activity.obtainHandlerMessage();
        message.what = 0;
        message.arg1 = code;
        activity.sendHandlerMessage(message);

    }
}
