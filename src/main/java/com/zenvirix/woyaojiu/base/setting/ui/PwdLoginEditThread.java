/*
 * Sends a login password change for the current user on its own thread and reports the result
 * through the edit screen's handler. Code 100 becomes a message with what 0 that carries the
 * server text. Every other code, including failures, goes with that text to
 * MessageUtils.sendMessage.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.data.ClientReporter;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class PwdLoginEditThread extends Thread {
    final String oldPassword;
    final PwdLoginEditActivity pwdLoginEditActivity;
    final String newPassword;

    PwdLoginEditThread(PwdLoginEditActivity pwdLoginEditActivity, String oldPassword, String newPassword) {
        this.pwdLoginEditActivity = pwdLoginEditActivity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void run() {
        // The user id is read from UserPrefs when the thread runs, so it belongs to whoever is
        // logged in at that moment.
        String json = ClientReporter.editLoginPwd(UserPrefs.getUserId(pwdLoginEditActivity.getPageContext()), oldPassword, newPassword);
        int code = JsonParser.getCode(json);
        String msgText = MessageUtils.getMessageText(json);
        if (code == 100) {
            // request success
            Message msg = pwdLoginEditActivity.getHandler().obtainMessage();
            msg.what = 0;
            msg.obj = msgText;
            pwdLoginEditActivity.sendHandlerMessage(msg);
        } else {
            MessageUtils.sendMessage(pwdLoginEditActivity.getHandler(), code, msgText);
        }

    }
}
