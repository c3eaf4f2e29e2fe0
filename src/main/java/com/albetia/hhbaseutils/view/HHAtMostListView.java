/*
 * A ListView that measures itself at the full height of all its rows, so it can sit inside a
 * scrolling parent and show every item without scrolling itself.
 */
package com.albetia.hhbaseutils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按全部内容高度测量的ListView，可放在ScrollView中
 */
public class HHAtMostListView extends ListView {
    public HHAtMostListView(Context context) {
        super(context);
    }

    public HHAtMostListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHAtMostListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST size lets every row be measured; shifting by two keeps it clear of the
        // spec's mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
