/*
 * Small-style rating bar set as an indicator, so touches do not change it; callers set the value
 * it shows with setStar.
 */
package com.zenvirix.woyaojiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 只用来显示评分的星级控件
 */
public class MyRatingBar extends RatingBar {

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    /**
     * 设置显示的星数
     */
    public void setStar(float star) {
        setRating(star);
    }
}
