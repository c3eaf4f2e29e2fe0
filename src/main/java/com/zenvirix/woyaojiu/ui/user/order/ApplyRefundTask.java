/*
 * Sends the after-sale request. The activity's refundTypeId and imageList are read when the task
 * runs, not when it is built. The parsed code and message go back through the activity's handler.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

/**
 * 提交退款/退货申请;成功发what 10,失败交给MessageUtils.sendMessage
 */
class ApplyRefundTask implements Runnable {
    final ShopsApplyForAfterSaleActivity activity;
    /**
     * These values are fixed at construction, unlike the two activity fields read in run.
     */
    final String orderId, userId, phone, content;

    ApplyRefundTask(ShopsApplyForAfterSaleActivity activity, String orderId, String userId, String phone, String content) {
        this.activity = activity;
        this.orderId = orderId;
        this.userId = userId;
        this.phone = phone;
        this.content = content;
    }

    @Override
    public void run() {
        // 退款原因都是本地的,id为"0",原因文字已放在content开头
        String json = ServerApi.applyReturnMoney(orderId, "0", userId, activity.refundTypeId, phone, content,
                activity.imageList);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        // A success goes out as what 10 with the code as the argument. Any other code is passed to
        // sendMessage together with the message text.
        if (code == 100) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 10, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
