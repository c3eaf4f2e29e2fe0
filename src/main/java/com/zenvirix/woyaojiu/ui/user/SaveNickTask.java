/*
 * Saves the nickname typed on the edit page to the user's profile from a worker thread and reports
 * the server's answer to that page's handler.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class SaveNickTask implements Runnable {
    final UserEditNickActivity activity;

    SaveNickTask(UserEditNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The text is read from the edit field on this thread and trimmed. The image path is empty
        // and the third argument is "0". UploadHeadImageTask fills that slot with "1" when called
        // from UserInfoActivity.
        String result = ServerApi.editUserInfo(UserPrefs.getUserId(activity.getPageContext()), "", "0", activity.contentEdit.getText().toString().trim());
        int code = JsonParser.getCode(result);
        String msg = MessageUtils.getMessageText(result);
        if (100 == code) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
