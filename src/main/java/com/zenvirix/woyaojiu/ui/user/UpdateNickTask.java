/*
 * Saves the nickname from the edit page through the merchant info request, using the given token
 * and user id, and reports the result to the page's handler.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;

class UpdateNickTask implements Runnable {
    final UserEditNickActivity activity;
    final String token;
    final String userId;

    UpdateNickTask(UserEditNickActivity activity, String token, String userId) {
        this.activity = activity;
        this.token = token;
        this.userId = userId;
    }

    @Override
    public void run() {
        // The nickname is read and trimmed on this worker thread, and the last argument is sent
        // empty.
        String result = MerchantRequest.editMerchantInfo(token, activity.contentEdit.getText().toString().trim(), userId, "");
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        // Code 100 goes out as kind 0 with the text, like SaveNickTask, so the page handles both
        // tasks the same way.
        if (100 == code) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
