/*
 * Runs off the main thread: one blocking call uploads the order comment, its text and its image
 * map, and then exactly one message is posted to the comment activity's handler. The code and the
 * prompt text are both read from the same reply, so the handler gets the server's wording on
 * success and on failure alike.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

import java.util.Map;

/**
 * 提交订单评论和图片;成功发what 0,失败交给MessageUtils.sendMessage
 */
class CommentRequestTask implements Runnable {
    final ShopsAddCommentActivity activity;
    final String orderId, commentStr, userId;
    final Map<String, String> images;

    CommentRequestTask(ShopsAddCommentActivity activity, String orderId, String commentStr, String userId,
                       Map<String, String> images) {
        this.activity = activity;
        this.orderId = orderId;
        this.commentStr = commentStr;
        this.userId = userId;
        this.images = images;
    }

    @Override
    public void run() {
        String json = ServerApi.addOrderComment(orderId, commentStr, userId, images);
        int code = JsonParser.getCode(json);
        String msg = MessageUtils.getMessageText(json);
        // Only 100 counts as success, and the code is still passed along so the handler can check
        // it.
        if (code == 100) {
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
        } else {
            MessageUtils.sendMessage(activity.getHandler(), code, msg);
        }
    }
}
