/*
 * Sets the current user's payment password on its own thread, using the screen's login password,
 * new payment password and confirmation fields. Code 100 gives a message with what 1 and the
 * server text; any other code goes to MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.data.ClientReporter;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class PwdPaySetThread extends Thread {
    final PwdPaySetActivity pwdPaySetActivity;

    PwdPaySetThread(PwdPaySetActivity pwdPaySetActivity) {
        this.pwdPaySetActivity = pwdPaySetActivity;
    }

    public void run() {
        // Each field is trimmed first, so " 123456 " is sent as "123456" and input of only spaces
        // becomes an empty string.
        String json = ClientReporter.setPayPwd(UserPrefs.getUserId(pwdPaySetActivity.getPageContext()), pwdPaySetActivity.loginPwdEditText.getText().toString().trim(), pwdPaySetActivity.payPwdEditText.getText().toString().trim(), pwdPaySetActivity.confirmPwdEditText.getText().toString().trim());
        int code = JsonParser.getCode(json);
        String msgText = MessageUtils.getMessageText(json);
        if (code == 100) {
            Message msg = pwdPaySetActivity.getHandler().obtainMessage();
            msg.what = 1;
            msg.obj = msgText;
            pwdPaySetActivity.sendHandlerMessage(msg);
        } else {
            MessageUtils.sendMessage(pwdPaySetActivity.getHandler(), code, msgText);
        }

    }
}
