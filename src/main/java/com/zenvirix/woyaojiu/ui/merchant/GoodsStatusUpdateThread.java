/*
 * Changes a goods item's shelf status on the server from a background thread. The constructor
 * captures the goods id at the given list position. run sends that id with the saved user id and
 * status. It then reports back through the activity handler: on success code 100 it sends message
 * what 1 with the position in arg2, and on any other code it sends a plain code-and-text message.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class GoodsStatusUpdateThread extends Thread {

    final int position;
    final String status;
    final GoodsUpAndDownListActivity activity;
    private final String goodsId;

    GoodsStatusUpdateThread(GoodsUpAndDownListActivity activity, int position, String status) {
        this.activity = activity;
        this.position = position;
        this.status = status;
        // position must index an existing entry of goodsList when the thread is created, because
        // the id is read here and not in run.
        this.goodsId = activity.goodsList.get(position).getGoods_id();
    }

    @Override
    public void run() {
        super.run();
        String userId = UserPrefs.getUserId(activity.getPageContext());
        // goodsId was read from goodsList on the creating thread, so the list is not read here.
        String result = MerchantRequest.setGoodsShelves(userId, goodsId, status);
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (100 == code) {
            Message message = activity.getHandler().obtainMessage();
            message.what = 1;
            message.obj = msg;
            message.arg1 = code;
            // arg2 returns the position the thread was built with, since the message otherwise has
            // no link back to the item.
            message.arg2 = position;
            activity.getHandler().sendMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
