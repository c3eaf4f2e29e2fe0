/*
 * Runnable that fetches user center data for the user id stored in preferences and hands the
 * result to the background-style user center fragment. Only on status 100 does it parse the reply
 * into a UserCenterModel and store it in the fragment's userInfo field. In every case it then
 * reports the status code to the fragment's handler through sendMessageWithArg, so a failed
 * request leaves userInfo as it was.
 */
package com.zenvirix.woyaojiu.fragment.user;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.UserCenterModel;

/**
 * Description: 加载用户信息
 */
class UserCenterBgLoadTask implements Runnable {
    final UserCenterFragmentBg fragment;

    UserCenterBgLoadTask(UserCenterFragmentBg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String userId = UserPrefs.getUserId(fragment.getPageContext());
        String json = ServerApi.getUserCenter(userId);
        int error_code = JsonParser.getCode(json);
        //判断是否请求成功
        if (100 == error_code) {
            fragment.userInfo = ModelParser.parseModel(UserCenterModel.class, json);
        }
        //发送消息
        MessageUtils.sendMessageWithArg(fragment.getHandler(), 0, error_code, "");
    }
}
