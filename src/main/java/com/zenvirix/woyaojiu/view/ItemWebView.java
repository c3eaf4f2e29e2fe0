/*
 * Lets a WebView sit inside a scrolling container two levels up. It stops the grandparent from
 * intercepting touches on press and release. It hands the gesture back only when the user drags
 * downward while the page is scrolled to its top.
 */
package com.zenvirix.woyaojiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ItemWebView extends WebView {

    private int scrollY;
    public float touchDownY;
    private float touchDownX;
    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Tracks the vertical scroll offset; 0 means the page is at its top.
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Assumes at least two ancestors, because getParent().getParent() is called on
                // every down, move-at-top and up event.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the press: a press at y 300 and a current position of 340 give 40,
                // a downward pull.
                downY = ev.getY() - touchDownY;
                float downX = ev.getX();
                // Let the outer container take over when pulling down at the top of the page
                if (downY > 0 && scrollY  == 0 ) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;

        }
        return super.onTouchEvent(ev);
    }
}
