/*
 * Click listener for the cancel control of the plain share window; a click dismisses the manager's
 * shareWindow.
 */
package com.albetia.hhbaseutils;

import android.view.View;

/**
 * 未使用方式分享时给取消控件添加监听
 */
class DismissCancelClickListener implements View.OnClickListener {
    final ShareManager manager;

    DismissCancelClickListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.shareWindow.dismiss();
    }
}
