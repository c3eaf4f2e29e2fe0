/*
 * Worker-thread task that creates a recharge for an amount and order number with the activity's
 * payType, stores the payment data on AccountRechargeActivity, then posts what 0 with the server
 * code in arg1. errorText, orderSn and rechargeModel are written before that message is sent, so
 * the handler should read them only after it arrives.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.model.WxRechargeModel;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class RechargePayTask implements Runnable {
    final AccountRechargeActivity activity;
    final String amount;
    final String orderNo;
    RechargePayTask(AccountRechargeActivity activity, String amount, String orderNo) {
        this.activity = activity;
        this.amount = amount;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        String json = AccountApi.addRecharge(amount, orderNo, activity.payType);
        int code = JsonParser.getCode(json);
        // A code of -1 leaves errorText as it was, keeping any earlier text.
        if (code != -1) {
            activity.errorText = MessageUtils.getMessageText(json);
        }
        if (100 == code) {
            // payType "1" keeps the result.alipay_result string and "2" parses result into a
            // WxRechargeModel; other types store nothing.
            if ("1".equals(activity.payType)) {
                activity.orderSn = JsonParser.getNestedString(json,"result","alipay_result");
            } else if ("2".equals(activity.payType)) {
                activity.rechargeModel = ModelParser.parseModel("code", "result", WxRechargeModel.class, json, true);
            }
        }
        Message msg2 = activity.getHandler().obtainMessage();
        msg2.what = 0;
        msg2.arg1 = code;
        activity.sendHandlerMessage(msg2);
    }
}
