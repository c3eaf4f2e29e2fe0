/*
 * A background thread that calls setGoodsShelves for the item at position in activity.goodsList
 * and reports to the list activity's handler. On code 100 it sends what 1, with the text, the
 * code, and the position in arg2, so the handler can tell which row changed. Otherwise the code
 * and text go to MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class GoodsFavoriteThread extends Thread {
    final ShopsGoodsListActivity activity;
    final int position;
    final String token;

    GoodsFavoriteThread(ShopsGoodsListActivity activity, int position, String token) {
        super();
        this.activity = activity;
        this.position = position;
        this.token = token;
    }

    @Override
    public void run() {
        super.run();
        // goodsList is read on this worker thread, so position must still be a valid index when
        // run starts, or get throws IndexOutOfBoundsException.
        String result = MerchantRequest.setGoodsShelves(UserPrefs.getUserId(activity.getPageContext()), activity.goodsList.get(position).getGoods_id(), token);
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (100 == code) {
            Message message = activity.getHandler().obtainMessage();
            message.what = 1;
            message.obj = msg;
            message.arg1 = code;
            message.arg2 = position;
            activity.getHandler().sendMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
