/*
 * Fetches the user's balance data for PayActivity on a worker thread. The parsed model is stored
 * in the activity only when the code is 100. A message with what 0 and the code in arg1 is posted
 * every time, so processHandlerMsg can choose SUCCESS, FAILED for -1, or NODATA. For any code
 * other than 100, accountUserFees keeps its previous value.
 */
package com.zenvirix.woyaojiu.ui;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.model.user.AccountUserFeesModel;

class UserFeesRunnable implements Runnable {
    final String userId;
    final PayActivity activity;

    UserFeesRunnable(PayActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        String result = ServerApi.getUserFees(userId);
        int code = JsonParser.getCode(result);
        if (100 == code) {
            activity.accountUserFees = ModelParser.parseModel(AccountUserFeesModel.class, result);
        }
        Message msg = activity.obtainHandlerMessage();
        msg.what = 0;
        msg.arg1 = code;
        activity.sendHandlerMessage(msg);
    }
}
