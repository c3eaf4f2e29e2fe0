/*
 * Submits the cashier payment for one order on a worker thread and reports the outcome through
 * PayActivity's handler. When the code is 100 it posts what 1 with a bundle holding the hint and
 * the pay type, and for Alipay it adds the order info. For WeChat it instead stores the parsed
 * recharge model straight into the activity before posting. Any other code is forwarded through
 * MessageUtils.sendMessage together with the "msg" text.
 */
package com.zenvirix.woyaojiu.ui;

import android.os.Bundle;
import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.base.account.model.WxRechargeModel;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;

class PayRequestRunnable implements Runnable {
    final String orderSn;
    final int orderType;
    final String payType;
    final String payPwd;
    final PayActivity activity;

    PayRequestRunnable(PayActivity activity, String orderSn, int orderType, String payType, String payPwd) {
        this.activity = activity;
        this.orderSn = orderSn;
        this.orderType = orderType;
        this.payType = payType;
        this.payPwd = payPwd;
    }

    @Override
    public void run() {
        // orderType is sent as a string, so 1 becomes "1".
        String result = AccountApi.payCashier(orderSn, orderType + "", payType, payPwd);
        int code = JsonParser.getCode(result);
        String hint = JsonParser.getStringOrEmpty(result, "msg");
        if (code == 100) {
            Bundle bundle = new Bundle();
            bundle.putString("hint", hint);
            bundle.putString("pay_type", payType);
            if ("2".equals(payType)) {
                // The key "alipyInfo" must match the key that processHandlerMsg reads, exactly as
                // spelled.
                bundle.putString("alipyInfo", JsonParser.getNestedString(result, "result", "alipay_result"));
            } else if ("3".equals(payType)) {
                // This assignment happens before sendHandlerMessage, so by the time the handler
                // sees what 1 the model is already set.
                activity.wxRechargeModel = ModelParser.parseModel(WxRechargeModel.class, result);
            }
            Message msg = activity.obtainHandlerMessage();
            msg.what = 1;
            msg.obj = bundle;
            activity.sendHandlerMessage(msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, hint);
        }
    }
}
