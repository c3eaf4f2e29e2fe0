/*
 * Uploads a new head image for the current user from a worker thread, then stores the server's
 * returned image address on the profile page's userPerson.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class UploadHeadImageTask implements Runnable {
    final UserInfoActivity activity;
    final String imagePath;
    final String token;

    UploadHeadImageTask(UserInfoActivity activity, String imagePath, String token) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.token = token;
    }

    @Override
    public void run() {
        // The nickname slot is left empty. token sits in the slot where SaveNickTask passes "0",
        // and UserInfoActivity supplies "1" here.
        String json = ServerApi.editUserInfo(UserPrefs.getUserId(activity.getPageContext()), imagePath, token, "");
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        if (100 == code) {
            // userPerson must already be loaded. The new address from result.head_img is stored
            // before kind 2 is posted, and the handler then reloads the avatar from userPerson.
            activity.userPerson.setHead_img(JsonParser.getNestedString(json, "result", "head_img"));
            MessageUtils.sendMessageWithArg(activity.getHandler(), 2, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
