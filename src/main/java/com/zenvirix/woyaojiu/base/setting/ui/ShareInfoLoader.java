/*
 * Fetches share info for a url; when the response code is 100 it parses "result" into a ShareModel
 * on the about screen and signals it with what 0. Any other code sends nothing.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.data.ClientReporter;
import com.zenvirix.woyaojiu.base.setting.model.ShareModel;

class ShareInfoLoader implements Runnable {
    final AboutUsActivity aboutUsActivity;
    final String url;

    ShareInfoLoader(AboutUsActivity aboutUsActivity, String url) {
        this.aboutUsActivity = aboutUsActivity;
        this.url = url;
    }

    public void run() {
        String json = ClientReporter.getShareInfo(url);
        if (JsonParser.getCode(json) == 100) {
            // 代表成功
            aboutUsActivity.shareModel = ModelParser.parseModel("code", "result", ShareModel.class, json, true);

            // shareModel is set before this message is sent, so the handler already sees the
            // parsed model.
            Message msg = aboutUsActivity.getNewHandlerMessage();
            msg.what = 0;
            aboutUsActivity.sendHandlerMessage(msg);
        }
    }
}
