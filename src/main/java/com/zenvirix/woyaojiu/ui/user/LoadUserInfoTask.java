/*
 * Loads the current user's profile on a worker thread and notifies UserInfoActivity, which shows
 * it once the handler sees a success code.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.UserPersonModel;

class LoadUserInfoTask implements Runnable {
    final UserInfoActivity activity;

    LoadUserInfoTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ServerApi.getUserInfo(UserPrefs.getUserId(activity.getPageContext()));
        int code = JsonParser.getCode(json);
        // userPerson is replaced only on code 100. The kind 0 message with the code as its
        // argument is sent either way, and the handler checks that argument for 100.
        if (100 == code) {
            activity.userPerson = ModelParser.parseModel(UserPersonModel.class, json);
        }
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, "");
    }
}
