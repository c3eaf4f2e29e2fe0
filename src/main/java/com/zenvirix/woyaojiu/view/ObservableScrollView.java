/*
 * A ScrollView that forwards every scroll offset change to one listener, after the base class has
 * handled it.
 */
package com.zenvirix.woyaojiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollChangeListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops the
     * callbacks.
     */
    private ScrollChangeListener scrollChangeListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollChangeListener != null) {
            // Both new and old offsets are passed, so a listener can tell the direction: y of 120
            // with oldy of 100 means the content moved down by 20.
            scrollChangeListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
