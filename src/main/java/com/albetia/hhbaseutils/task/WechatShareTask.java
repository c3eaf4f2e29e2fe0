/*
 * Sends the model to WeChat as a webpage message, to a chat or to the timeline, and reports to the
 * optional handler. It sends 2001 when WeChat is missing, otherwise 2000 or 2002 according to
 * sendReq's return. Everything runs on the calling thread, including a possible image download in
 * loadImage.
 */
package com.albetia.hhbaseutils.task;

import android.graphics.Bitmap;
import android.os.Handler;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信分享（好友或朋友圈）：以网页消息发出，结果由微信回调的WXEntryActivity广播
 */
public class WechatShareTask implements Runnable {
    private final HHShareModel model;
    private final boolean timeLine;
    private final IWXAPI api;
    private final Handler handler;

    /**
     * @param timeLine 是否分享到朋友圈
     * @param handler  接收2000已发送/2001未安装/2002发送失败，可为null
     */
    public WechatShareTask(HHShareModel model, boolean timeLine, IWXAPI api, Handler handler) {
        this.model = model;
        this.timeLine = timeLine;
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Checked first, so no image is fetched when WeChat cannot receive it.
        if (!api.isWXAppInstalled()) {
            ShareSupport.notify(handler, ShareSupport.MSG_NOT_INSTALLED);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getLinkUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = model.getTitle();
        message.description = model.getDescription();
        Bitmap image = ShareSupport.loadImage(model);
        if (image != null) {
            message.thumbData = ShareSupport.thumbData(image);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // timeLine true selects the timeline scene; false selects a single chat.
        req.scene = timeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // True only means WeChat accepted the request; the share's own result comes back through
        // WeChat's callback.
        boolean sent = api.sendReq(req);
        ShareSupport.notify(handler, sent ? ShareSupport.MSG_SENT : ShareSupport.MSG_FAILED);
    }
}
