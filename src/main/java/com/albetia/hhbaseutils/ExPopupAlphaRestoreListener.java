/*
 * Dismiss listener for the item-list share window that sets the activity's background alpha back
 * to 1, undoing the 0.7 dimming applied just before the window is shown.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * 已自定义的方式分享时dismiss popup监听，返回Activity透明度
 */
class ExPopupAlphaRestoreListener implements PopupWindow.OnDismissListener {
    final ShareManager manager;
    final Activity activity;

    ExPopupAlphaRestoreListener(ShareManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowUtil.setBackgroundAlpha(activity, 1f);
    }
}
