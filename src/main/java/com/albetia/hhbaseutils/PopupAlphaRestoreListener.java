/*
 * Dismiss listener for the plain share window; it resets the activity's background alpha to 1, so
 * the 0.7 dimming applied before showing ends when the window closes.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * 未使用方式分享时dismiss popup监听，返回Activity透明度
 */
class PopupAlphaRestoreListener implements PopupWindow.OnDismissListener {
    final ShareManager manager;
    final Activity activity;

    PopupAlphaRestoreListener(ShareManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowUtil.setBackgroundAlpha(activity, 1f);
    }
}
