/*
 * Receives the QQ SDK outcome for shares of QQ share type 0 and forwards it to
 * ShareManager.onShareResult as platform 2 with result 0 for completion, 1 for an error or 2 for a
 * cancel, so each outcome ends in its own toast.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;

import com.albetia.hhbaseutils.imp.HHShareQQImp;
import com.tencent.tauth.UiError;

// 添加QQ回调监听（QQ分享类型为0时使用）
class QqApiShareCallback implements HHShareQQImp {
    final ShareManager manager;
    final Activity activity;

    QqApiShareCallback(ShareManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCancel() {
        manager.onShareResult(2, 2); // QQ, 取消
    }

    @Override
    public void onComplete(Object response) {
        manager.onShareResult(2, 0); // QQ, 成功
    }

    @Override
    public void onError(UiError e) {
        manager.onShareResult(2, 1); // QQ, 失败
    }
}
