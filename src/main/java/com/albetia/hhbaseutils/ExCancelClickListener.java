/*
 * Click listener for the cancel control of the item-list share window; a click dismisses whichever
 * window the manager's exShareWindow field holds at that moment.
 */
package com.albetia.hhbaseutils;

import android.view.View;

/**
 * 已自定义的方式分享时给取消控件添加监听
 */
class ExCancelClickListener implements View.OnClickListener {
    final ShareManager manager;

    ExCancelClickListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.exShareWindow.dismiss();
    }
}
