/*
 * Forwards the comment text to the layout's comment listener after each edit, if a listener is
 * set.
 */
package com.zenvirix.woyaojiu.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 评论内容改变时交给评论监听保存
 */
class GoodsCommentTextWatcher implements TextWatcher {
    final GoodsCommentLayout layout;

    GoodsCommentTextWatcher(GoodsCommentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (layout.commentListener != null) {
            // The text is trimmed first, so text made only of spaces arrives as an empty string.
            layout.commentListener.explain(s.toString().trim());
        }
    }
}
