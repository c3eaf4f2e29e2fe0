/*
 * Signs the user in for today on a worker thread and, on success, updates the cached sign-in model
 * so the page can show the new state and points without reloading.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class SignInTask implements Runnable {
    final SignInListActivity activity;

    SignInTask(SignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ServerApi.addSignInInfo(UserPrefs.getUserId(activity.getPageContext()));
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            // signInModel must already have been loaded by SignInListLoadTask, because it is
            // changed in place here.
            activity.signInModel.setIs_sign_in("1");
            String result = JsonParser.getNestedString(json, "result", "point");
            // Points are kept as text. The stored total and the awarded result.point are each
            // parsed with 0 as the fallback, so "120" plus "5" gives "125", and a missing point
            // adds 0.
            activity.signInModel.setPoints("" + (NumberUtils.parseIntOrDefault(activity.signInModel.getPoints(), 0) + NumberUtils.parseIntOrDefault(result, 0)));
            Message message = activity.obtainHandlerMessage();
            // Success is kind 2 with the server text. Failures use the shared message keyed by the
            // code.
            message.what = 2;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
