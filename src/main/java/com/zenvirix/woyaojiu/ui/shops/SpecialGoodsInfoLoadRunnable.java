/*
 * Loads one page of a special goods listing for ShopsSpecialGoodsInfoActivity on a background
 * thread, matched by keyword and the activity's current page. It fills specialGoodsInfo,
 * fetchedGoods and, when a list came back, pageSize on the activity, then posts what 0 with the
 * response code in arg1.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecialGoodsInfoModel;

import java.util.ArrayList;

class SpecialGoodsInfoLoadRunnable implements Runnable {
    final ShopsSpecialGoodsInfoActivity activity;
    final String keyword;

    SpecialGoodsInfoLoadRunnable(ShopsSpecialGoodsInfoActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // activity.page is read when run executes, so it must be set before the thread starts.
        String json = GoodsRequest.getSpecialGoodsInfo(keyword, activity.page);
        activity.specialGoodsInfo = ModelParser.parseModel(ShopsSpecialGoodsInfoModel.class, json);
        int code = JsonParser.getCode(json);
        // pageSize changes only when a list came back. Code 101 with no list gives an empty list,
        // and any other failure gives null.
        if (activity.specialGoodsInfo != null && activity.specialGoodsInfo.getGoods_list() != null) {
            activity.fetchedGoods = activity.specialGoodsInfo.getGoods_list();
            // pageSize becomes the number of goods on this page, so a 12-item list gives 12.
            activity.pageSize = activity.fetchedGoods == null ? 0 : activity.fetchedGoods.size();
        } else if (code == 101) {
            activity.fetchedGoods = new ArrayList<>();
        } else {
            activity.fetchedGoods = null;
        }
        // The message is sent after whichever branch ran, once all the activity fields are set, so
        // the handler reads the values from this run.
        Message message = activity.obtainHandlerMessage();
        message.what = 0;
        message.arg1 = code;
        activity.sendHandlerMessage(message);
    }
}
