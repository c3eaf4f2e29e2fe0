/*
 * Keeps the after-sale form's remaining-characters label current after every edit.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvirix.woyaojiu.R;

/**
 * 问题描述输入时更新剩余可输入字数(共170字)
 */
class WordCountWatcher implements TextWatcher {
    final ShopsApplyForAfterSaleActivity activity;

    WordCountWatcher(ShopsApplyForAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Negative counts are shown as 0: 175 characters give -5, which is displayed as 0, while
        // 20 characters give 150.
        int left = 170 - s.length();
        activity.wordCountText.setText(String.format(activity.getString(R.string.feed_tip),
                String.valueOf(Math.max(left, 0))));
    }
}
