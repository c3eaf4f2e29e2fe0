/*
 * Runs off the main thread to bind a phone number to the current user. It sends the phone,
 * verification code and password with the stored user id, then hands the server's code and message
 * text to the activity's handler.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class BindPhoneTask implements Runnable {
    final UserBindPhoneActivity activity;
    final String phone;
    final String verifyCode;
    final String password;

    BindPhoneTask(UserBindPhoneActivity activity, String phone, String verifyCode, String password) {
        this.activity = activity;
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }

    @Override
    public void run() {
        // The user id is read from saved preferences at run time, while the other three values
        // were fixed when the task was built.
        String json = ServerApi.editUserTel(UserPrefs.getUserId(activity.getPageContext()), phone, verifyCode, password);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        // 100 is the server's success code. Success is posted as message kind 0 with the code and
        // text, and any other code goes through the shared failure message keyed by that code.
        if (100 == code) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
