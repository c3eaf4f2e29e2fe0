/*
 * Claims a coupon for the current user on a worker thread. On success it marks that coupon as
 * received in the page's list and then notifies the handler.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class ReceiveCouponTask implements Runnable {
    final UserGradCouponListActivity activity;
    final String token;
    final int position;

    ReceiveCouponTask(UserGradCouponListActivity activity, String token, int position) {
        this.activity = activity;
        this.token = token;
        this.position = position;
    }

    @Override
    public void run() {
        String json = ServerApi.addUserCoupon(UserPrefs.getUserId(activity.getPageContext()), token);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            // The list entry is changed here on the worker thread, before the message is posted.
            // position must still point at the same coupon in couponList.
            activity.couponList.get(position).setIs_receive("1");
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        } else {
            // Failures leave is_receive untouched and pass the server text on.
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
