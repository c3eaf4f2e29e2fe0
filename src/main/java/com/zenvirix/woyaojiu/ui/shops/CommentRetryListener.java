/*
 * Retries loading a comment list: a click switches the given activity back to the loading state.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

/**
 * 重试
 */
class CommentRetryListener implements View.OnClickListener {
    final ShopsCommentListActivity activity;

    CommentRetryListener(ShopsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
