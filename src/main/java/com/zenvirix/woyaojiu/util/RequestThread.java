/*
 * Worker thread that fetches a verification code by phone when mode is 0, or by user id for any
 * other mode. It parses the reply and posts the outcome to RequestLauncher.handler.
 */
package com.zenvirix.woyaojiu.util;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.UserRequest;

final class RequestThread extends Thread {

    final int mode;
    final String phone;
    final String code;
    final int tag;

    RequestThread(int mode, String phone, String code, int tag) {
        this.mode = mode;
        this.phone = phone;
        this.code = code;
        this.tag = tag;
    }

    @Override
    public void run() {
        String result;
        if (mode == 0) {
            result = UserRequest.getVerifyCodeByTel(phone, code);
        } else {
            result = UserRequest.getVerifyCodeByUserId(phone, code);
        }
        int ret_code = JsonParser.getCode(result);
        String text = MessageUtils.getMessageText(result);
        Message msg = new Message();

        // A return code of 100 sends what 0 with the caller's tag. Any other code sends what 1
        // with the code itself. Both carry the reply text.
        if (100 == ret_code) {
            msg.what = 0;
            msg.arg1 = tag;
        } else {
            msg.what = 1;
            msg.arg1 = ret_code;
        }
        msg.obj = text;
        RequestLauncher.handler.sendMessage(msg);
    }
}
