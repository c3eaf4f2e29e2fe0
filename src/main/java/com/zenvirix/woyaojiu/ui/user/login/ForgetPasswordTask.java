/*
 * Background job for the forgot-password screen: it sends the phone, SMS code and new password to
 * UserRequest.findLoginPwd, then reports back through the activity's handler, where
 * processHandlerMsg reads what 0 as success with the server message in obj.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.UserRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;

class ForgetPasswordTask implements Runnable {

    final UserForgetPasswordActivity activity;

    final String phone, code, password;

    ForgetPasswordTask(UserForgetPasswordActivity activity, String phone, String code, String password) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public void run() {
        String result = UserRequest.findLoginPwd(phone, code, password);
        int resultCode = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        // Code 100 is the success value; any other code goes with the message to
        // MessageUtils.sendMessage.
        if (100 == resultCode) {
            Message message = activity.obtainHandlerMessage();
            message.what = 0;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), resultCode, msg);
        }
    }
}
