/*
 * Background job for the after-sale form that loads the refundable amounts for one order. The
 * parsed model is written to the activity before the message goes out, so the handler should read
 * refundFees only after arg1 reports 100. On other codes the field is left as it was.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.model.user.order.ShopsRefundFeesModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

/**
 * 获取可退款金额和运费,结果以what 0、arg1为返回码、obj为服务器提示发回
 */
class RefundInfoTask implements Runnable {
    final ShopsApplyForAfterSaleActivity activity;
    final String orderId;

    RefundInfoTask(ShopsApplyForAfterSaleActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        String json = ServerApi.getRefundFees(orderId);
        int code = JsonParser.getCode(json);
        if (code == 100) {
            activity.refundFees = ModelParser.parseModel(ShopsRefundFeesModel.class, json);
        }
        Message msg = activity.getHandler().obtainMessage();
        msg.what = 0;
        msg.arg1 = code;
        // The text is attached on every code, so a failure prompt can also be shown.
        msg.obj = MessageUtils.getMessageText(json);
        activity.sendHandlerMessage(msg);
    }
}
