/*
 * Loads the sign-in records for the month range currently set on the activity and stores the
 * parsed model there before notifying the handler.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.SignInListModel;

class SignInListLoadTask implements Runnable {
    final SignInListActivity activity;

    SignInListLoadTask(SignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // monthStart and monthEnd are read when the task runs, so updateMonthRange must be called
        // before starting it.
        String json = ServerApi.getSignInList(UserPrefs.getUserId(activity.getPageContext()), activity.monthStart, activity.monthEnd);
        // The model is parsed and stored before the code is checked, so signInModel is replaced
        // even when the request fails. The handler gets kind 0 with the code in arg1.
        activity.signInModel = ModelParser.parseModel(SignInListModel.class, json);
        int code = JsonParser.getCode(json);
        Message msg = activity.obtainHandlerMessage();
        msg.what = 0;
        msg.arg1 = code;
        activity.sendHandlerMessage(msg);
    }
}
