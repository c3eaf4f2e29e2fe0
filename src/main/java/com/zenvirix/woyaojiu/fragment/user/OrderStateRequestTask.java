/*
 * Runnable that changeOrderState starts on a new thread to send an order's new state code, with
 * the user id, to the server. It reads the reply's message text and status code. Code 100 posts a
 * what 0 message with the text in obj, which the fragment answers by showing the text and
 * refreshing. Any other code goes through MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class OrderStateRequestTask implements Runnable {
    final UserOrderListFragment fragment;
    final String orderId;
    final String state;
    final String userId;

    OrderStateRequestTask(UserOrderListFragment fragment, String orderId, String state, String userId) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.state = state;
        this.userId = userId;
    }

    @Override
    public void run() {
        String json = ServerApi.updateOrderState(orderId, state, userId);
        String msg = MessageUtils.getMessageText(json);
        int code = JsonParser.getCode(json);
        if (code == 100) {
            Message msg1 = fragment.getHandler().obtainMessage();
            msg1.what = 0;
            msg1.obj = msg;
            fragment.sendHandlerMessage(msg1);
        } else {
            MessageUtils.sendMessage(fragment.getHandler(), code, msg);
        }
    }
}
