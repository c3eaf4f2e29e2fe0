/*
 * Worker thread that fetches VIP info for the stored user id. It parses the response into the
 * activity's vipModel only on code 100, then always posts what = 0 with the code as argument so
 * processHandlerMsg can choose the load state.
 */
package com.zenvirix.woyaojiu.ui.main;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.HomeRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.main.OpenVipModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 网络加载VIP信息
 */
class VipInfoLoadThread extends Thread {

    final OpenVipUrlActivity activity;

    VipInfoLoadThread(OpenVipUrlActivity openVipUrlActivity) {
        this.activity = openVipUrlActivity;
    }

    @Override
    public void run() {
        super.run();
        //服务器获取VIP信息
        String result = HomeRequest.getVipInfo(UserPrefs.getUserId(activity.getPageContext()));
        //解析json数据
        int code = JsonParser.getCode(result);
        // On any other code, vipModel keeps whatever it held before, so a failed reload leaves the
        // earlier model in place.
        if (100 == code) {
            //填充数据
            activity.vipModel = ModelParser.parseModel(OpenVipModel.class, result);
        }
        // The message is sent after vipModel is assigned, so the handler already sees the parsed
        // model when it handles code 100.
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, MessageUtils.getMessageText(result));
    }
}
