/*
 * Fetches one page of a merchant's goods on a background thread, using the activity's merchantId,
 * classId and pageNum. On success code 100 it stores the parsed list and its size in the activity.
 * In every case it then posts message what 0, with the code and the server text, to the activity
 * handler.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class GoodsListLoadThread extends Thread {

    final GoodsUpAndDownListActivity activity;

    GoodsListLoadThread(GoodsUpAndDownListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        String result = MerchantRequest.getGoodsList(activity.merchantId, activity.classId, activity.pageNum);
        int code = JsonParser.getCode(result);
        // On any other code, the previous newGoodsList and lastPageCount are left as they were.
        if (100 == code) {
            activity.newGoodsList = ModelParser.parseList(MainGoodsListModel.class, result);
            // A null parse counts as an empty page, so lastPageCount becomes 0 instead of
            // throwing.
            activity.lastPageCount = activity.newGoodsList == null ? 0 : activity.newGoodsList.size();
        }
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, MessageUtils.getMessageText(result));
    }
}
