/*
 * While a touch gesture is under way on the rating bar, the parent is told not to intercept it. UP
 * or CANCEL lifts the ban so that scrolling works again.
 */
package com.zenvirix.woyaojiu.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动评分时不让外层的滚动控件抢走触摸事件
 */
class GoodsCommentRatingTouchListener implements View.OnTouchListener {
    final GoodsCommentLayout layout;

    GoodsCommentRatingTouchListener(GoodsCommentLayout layout) {
        this.layout = layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        // Returning false leaves the event to the RatingBar's own handling.
        return false;
    }
}
