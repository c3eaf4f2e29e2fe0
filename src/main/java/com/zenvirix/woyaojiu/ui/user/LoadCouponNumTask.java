/*
 * Fetches the user's coupon count with the given token on a worker thread and stores the parsed
 * model on the coupon list page.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.model.user.UserCouponNumModel;

class LoadCouponNumTask implements Runnable {
    final UserCouponListActivity activity;
    final String token;

    LoadCouponNumTask(UserCouponListActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void run() {
        String json = ServerApi.getCouponCount(token);
        // Only code 100 is reported, as empty message 1. On any other code no message is sent, so
        // the activity keeps whatever count it had.
        if (JsonParser.getCode(json) == 100) {
            activity.couponNum = ModelParser.parseModel(UserCouponNumModel.class, json);
            activity.sendEmptyHandlerMessage(1);
        }
    }
}
