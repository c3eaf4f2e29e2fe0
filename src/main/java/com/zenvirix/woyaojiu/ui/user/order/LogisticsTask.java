/*
 * Background job for the logistics page: it fetches the tracking list, stores it on the activity,
 * and then posts one message. The list is assigned before the message is sent, so the handler can
 * read it when arg1 is 100. On any other code the field keeps its old value, and no server text is
 * attached.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.model.user.order.ShopsLogisticsListModel;

/**
 * 按物流单号获取物流轨迹,结果以what 0、arg1为返回码发回
 */
class LogisticsTask implements Runnable {
    final ShopsLogisticsListActivity activity;
    final String logisticsNumber;

    LogisticsTask(ShopsLogisticsListActivity activity, String logisticsNumber) {
        this.activity = activity;
        this.logisticsNumber = logisticsNumber;
    }

    @Override
    public void run() {
        String json = ServerApi.getLogisticsList(logisticsNumber);
        int code = JsonParser.getCode(json);
        if (code == 100) {
            activity.logisticsList = ModelParser.parseList(ShopsLogisticsListModel.class, json);
        }
        Message msg = activity.getHandler().obtainMessage();
        msg.what = 0;
        msg.arg1 = code;
        activity.sendHandlerMessage(msg);
    }
}
