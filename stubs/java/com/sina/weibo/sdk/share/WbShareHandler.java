// Stand-in for the Weibo SDK share handler (com.sina.weibo.sdk.share), which no registry serves.
// It answers as a phone without Weibo: registerApp is true once WbSdk.install ran, a share fails
// (reported to the activity when it is a WbShareCallback), and a result intent handed to
// doResultIntent is read from its _weibo_resp_errcode extra (0 success, 1 cancel, else failure).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return WbSdk.isInstalled();
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            final WbShareCallback callback = (WbShareCallback) activity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onWbShareFail();
                }
            });
        }
    }

    public boolean doResultIntent(Intent data, WbShareCallback callback) {
        if (data == null || !data.hasExtra("_weibo_resp_errcode")) {
            return false;
        }
        switch (data.getIntExtra("_weibo_resp_errcode", -1)) {
            case 0:
                callback.onWbShareSuccess();
                break;
            case 1:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
        return true;
    }
}
