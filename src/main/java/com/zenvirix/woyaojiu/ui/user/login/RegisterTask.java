/*
 * Background registration job: it sends phone, SMS code, password and the client id token to
 * UserRequest.regist, then notifies UserRegisterActivity through its handler, with what 0 meaning
 * success and obj holding the server message.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.UserRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;

class RegisterTask implements Runnable {

    final UserRegisterActivity activity;

    final String phone, code, password, token;

    RegisterTask(UserRegisterActivity activity, String loginname, String code, String password, String token) {
        this.activity = activity;
        this.phone = loginname;
        this.code = code;
        this.password = password;
        this.token = token;
    }

    @Override
    public void run() {
        String result = UserRequest.regist(phone, code, password, token);
        // Reads result.user_id from the reply and stores it on the activity before the message is
        // sent, whether or not the code is 100.
        activity.userId = JsonParser.getNestedString(result,"result","user_id");
        int resultCode = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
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
