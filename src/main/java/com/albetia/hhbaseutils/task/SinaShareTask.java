/*
 * Builds a Weibo multi-message from the model: text combining title, description and link, a
 * webpage object, and, when an image is found, an image object plus a thumbnail. loadImage may
 * download, so the message is built on the calling thread. Only registerApp, shareMessage and the
 * 2000 notice are posted to the activity's UI thread. appKey is accepted but not stored.
 */
package com.albetia.hhbaseutils.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.UUID;

/**
 * 分享到新浪微博：文字、图片和网页链接，结果由微博回到发起分享的Activity
 */
public class SinaShareTask implements Runnable {
    private final HHShareModel model;
    private final WbShareHandler shareHandler;
    private final Activity activity;
    private final Handler handler;

    /**
     * @param appKey  新浪AppKey（SDK在Application中用它注册，这里不再使用）
     * @param handler 分享请求交给SDK后收到2000，可为null
     */
    public SinaShareTask(HHShareModel model, String appKey, WbShareHandler shareHandler, Activity activity, Handler handler) {
        this.model = model;
        this.shareHandler = shareHandler;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        final WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject text = new TextObject();
        // The pieces are joined with spaces; a null field appears as the text "null".
        text.text = model.getTitle() + " " + model.getDescription() + " " + model.getLinkUrl();
        message.textObject = text;
        WebpageObject webpage = new WebpageObject();
        // Each share gets a fresh random identifier.
        webpage.identify = UUID.randomUUID().toString();
        webpage.title = model.getTitle();
        webpage.description = model.getDescription();
        webpage.actionUrl = model.getLinkUrl();
        webpage.defaultText = model.getDescription();
        Bitmap image = ShareSupport.loadImage(model);
        if (image != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(image);
            message.imageObject = imageObject;
            // The same Bitmap serves as the full image and, shrunk, as the webpage thumbnail.
            webpage.thumbData = ShareSupport.thumbData(image);
        }
        message.mediaObject = webpage;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareHandler.registerApp();
                shareHandler.shareMessage(message, false);
                ShareSupport.notify(handler, ShareSupport.MSG_SENT);
            }
        });
    }
}
