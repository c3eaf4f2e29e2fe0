/*
 * Builds a default-type QQ share request from the model's title, description, link and image, then
 * hands it to the Tencent SDK, with the listener as the result callback. The request can be built
 * on any thread. Only the SDK call and the 2000 notice are posted to the activity's UI thread. The
 * image comes from ShareSupport.imagePath, which may write a cache file from the model's Bitmap.
 */
package com.albetia.hhbaseutils.task;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.albetia.hhbaseutils.imp.HHShareQQImp;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

/**
 * 分享给QQ好友（QQ分享类型0），结果回调到listener
 */
public class QqShareApiTask implements Runnable {
    private final HHShareModel model;
    private final String appName;
    private final Tencent tencent;
    private final HHShareQQImp listener;
    private final Handler handler;

    /**
     * @param appName  显示在QQ中的应用名（share.json的qq_name）
     * @param listener 分享结果回调，并提供发起分享的Activity
     * @param handler  分享请求交给SDK后收到2000，可为null
     */
    public QqShareApiTask(HHShareModel model, String appName, Tencent tencent, HHShareQQImp listener, Handler handler) {
        this.model = model;
        this.appName = appName;
        this.tencent = tencent;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        final Activity activity = listener.getActivity();
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, model.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, model.getDescription());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, model.getLinkUrl());
        // This is an image address or a saved local file path. When it is null, the image key is
        // left out of the request.
        String image = ShareSupport.imagePath(activity, model);
        if (image != null) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, image);
        }
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        // QQ SDK须在主线程调用
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(activity, params, listener);
                // 2000 here only means the request reached the SDK, not that the share succeeded.
                ShareSupport.notify(handler, ShareSupport.MSG_SENT);
            }
        });
    }
}
