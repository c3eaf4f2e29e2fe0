/*
 * Runnable that loads the personal center data for the user id kept in preferences. A status of
 * 100 makes it parse the reply into a UserCenterModel and store it in the fragment's userModel
 * field. The status code is then always sent to the fragment's handler, whether or not parsing
 * happened.
 */
package com.zenvirix.woyaojiu.fragment.user;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.UserCenterModel;

/**
 * Description:加载个人中心数据
 */
class UserCenterLoadTask implements Runnable {
    final UserCenterFragment fragment;

    UserCenterLoadTask(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String userId = UserPrefs.getUserId(fragment.getPageContext());
        String json = ServerApi.getUserCenter(userId);
        int error_code = JsonParser.getCode(json);
        //判断是否请求成功
        if (100 == error_code) {
            fragment.userModel = ModelParser.parseModel(UserCenterModel.class, json);
        }
        MessageUtils.sendMessageWithArg(fragment.getHandler(), 0, error_code, "");
    }
}
