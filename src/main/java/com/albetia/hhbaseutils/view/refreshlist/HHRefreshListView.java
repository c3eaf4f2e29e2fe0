/*
 * A ListView with pull-to-refresh, run by a touch state machine from IDLE through PULLING and
 * RELEASE to REFRESHING. The pull distance becomes extra top padding, which moves the rows down
 * and opens a gap where dispatchDraw writes a status text. A wrapping scroll listener records the
 * first visible position so atTop can tell when a pull may begin, and passes each event on to the
 * page's own listener. The owner must call onRefreshComplete to leave REFRESHING, because until
 * then touches go straight to ListView and a new pull cannot start.
 */
package com.albetia.hhbaseutils.view.refreshlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.albetia.hhbaseutils.R;

/**
 * A ListView with pull-to-refresh: pulled down at its top beyond the refresh height and released,
 * it calls the OnRefreshListener and keeps showing "refreshing" until onRefreshComplete(). The
 * refresh area is the list's top padding, drawn by the list, so it is no header view and list
 * positions stay as the page's headers make them.
 */
public class HHRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int IDLE = 0, PULLING = 1, RELEASE = 2, REFRESHING = 3;

    private OnRefreshListener refreshListener;
    private OnScrollListener userScrollListener;
    private int firstVisibleItem;
    private int state = IDLE;
    /**
     * -1 means the current gesture has not yet been seen at the top of the list, so no pull is
     * measured.
     */
    private float startY = -1;
    private int pullHeight;
    /**
     * Both the RELEASE threshold and the height kept open while refreshing: 50dp, or 150 px at
     * density 3.
     */
    private int refreshHeight;
    /**
     * The layout's own top padding, read at construction; setPull always adds the pull to it, so
     * it is kept.
     */
    private int basePaddingTop;
    private Paint textPaint;

    public HHRefreshListView(Context context) {
        super(context);
        init();
    }

    public HHRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HHRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        refreshHeight = (int) (50 * density);
        basePaddingTop = getPaddingTop();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF888888);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Pages set their own scroll listener; this one sees the scroll first and passes it on.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                firstVisibleItem = first;
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, first, visibleCount, totalCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only stored; the internal listener stays registered and forwards each event here.
        userScrollListener = listener;
    }

    /** The first visible position, as the page's own scroll listener reports it. */
    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Ends the refresh and hides the refresh area. */
    public void onRefreshComplete() {
        // Returning to IDLE first lets the next touch start a pull again.
        state = IDLE;
        setPull(0);
    }

    private boolean atTop() {
        // At the top means position 0 is first and its top is not above the padding edge; an empty
        // list counts as at the top.
        return firstVisibleItem == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private void setPull(int height) {
        pullHeight = height;
        // Growing the top padding pushes the rows down, which makes the pull visible and leaves
        // room for the text.
        setPadding(getPaddingLeft(), basePaddingTop + height, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshListener == null || state == REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Remember the start only when the list is already at the top; otherwise a later
                // move that reaches the top sets it.
                startY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY < 0 && atTop()) {
                    startY = ev.getY();
                }
                if (startY >= 0) {
                    // The pull is half the finger's travel; with a 150 px refresh height the
                    // finger must drag 300 px to reach RELEASE.
                    int pull = (int) ((ev.getY() - startY) / 2);
                    if (pull > 0) {
                        state = pull >= refreshHeight ? RELEASE : PULLING;
                        setPull(pull);
                        // Consumed, so the list does not also scroll while it is being pulled
                        // open.
                        return true;
                    } else if (pullHeight > 0) {
                        state = IDLE;
                        setPull(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (pullHeight > 0) {
                    // Only a real lift in RELEASE starts a refresh; a cancel, or a lift before the
                    // threshold, closes the gap.
                    if (state == RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        state = REFRESHING;
                        setPull(refreshHeight);
                        refreshListener.onRefresh();
                    } else {
                        state = IDLE;
                        setPull(0);
                    }
                    // ListView gets a CANCEL instead of the real event, so the finished pull does
                    // not end as a click or fling; the copy is recycled as obtain requires.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows, so the text sits on top of them.
        super.dispatchDraw(canvas);
        if (pullHeight > 0) {
            int text = state == REFRESHING ? R.string.hh_refreshing
                    : state == RELEASE ? R.string.hh_release_to_refresh : R.string.hh_pull_to_refresh;
            // Centers the text vertically in the open gap: the gap's middle, basePaddingTop plus
            // half the pull, less half of descent plus ascent, which lowers the baseline because
            // ascent is negative.
            float y = basePaddingTop + pullHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(getContext().getString(text), getWidth() / 2f, y, textPaint);
        }
    }
}
