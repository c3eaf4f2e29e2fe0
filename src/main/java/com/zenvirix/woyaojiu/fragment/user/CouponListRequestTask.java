/*
 * Runnable that asks the server to delete one of a user's coupons and reports the outcome to the
 * fragment's handler. It reads the status code and message text from the reply. On code 100 it
 * posts a message with what 0, the list position in arg2 and the text in obj. Any other code, with
 * its text, goes through MessageUtils.sendMessage instead.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class CouponListRequestTask implements Runnable {
    final UserCouponListFragment fragment;
    final String userId;
    final String couponId;
    final int position;

    CouponListRequestTask(UserCouponListFragment fragment, String userId, String couponId, int position) {
        this.fragment = fragment;
        this.userId = userId;
        this.couponId = couponId;
        this.position = position;
    }

    @Override
    public void run() {
        String json1 = ServerApi.deleteUserCoupon(userId, couponId);
        int code = JsonParser.getCode(json1);
        String msg = MessageUtils.getMessageText(json1);
        if (code == 100) {
            Message msg1 = fragment.getHandler().obtainMessage();
            msg1.what = 0;
            msg1.arg2 = position;
            msg1.obj = msg;
            fragment.sendHandlerMessage(msg1);
        } else {
            MessageUtils.sendMessage(fragment.getHandler(), code, msg);
        }
    }
}
