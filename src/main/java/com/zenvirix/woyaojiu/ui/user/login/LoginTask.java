/*
 * Background login job: it sends phone, password and the client id token to UserRequest.login,
 * parses the reply into a LoginModel and notifies UserLoginActivity through its handler, with what
 * 0 meaning success.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.UserRequest;
import com.zenvirix.woyaojiu.model.LoginModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

class LoginTask implements Runnable {

    final UserLoginActivity activity;
    final String phone, password, token;

    LoginTask(UserLoginActivity activity, String phone, String password, String token) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
        this.token = token;
    }

    @Override
    public void run() {
        String result = UserRequest.login(phone, password, token);
        // Assigned before any message is sent so processHandlerMsg can read it; it is written on
        // every reply, including failed ones.
        activity.loginModel = ModelParser.parseModel(LoginModel.class, result);
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (code == 100) {
            Message message = activity.obtainHandlerMessage();
            message.what = 0;
            message.obj = msg;
            activity.sendHandlerMessage(message);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
