/*
 * Shows a list of items as ViewPager pages, with a row of indicator dots along the bottom, and
 * turns one page every INTERVAL milliseconds while started. setPages installs the data and a
 * HolderCreator. For each page, the inner adapter asks the creator for a new Holder, builds and
 * binds its view, and attaches the click callback. A page-change listener keeps the dots in step
 * with the pager. A main-thread Handler drives the automatic turns through the self-reposting
 * nextPage task, which start, pause, touch handling and detaching schedule or cancel. Call
 * setDefaultImages before setPages, because only setPages applies those images.
 */
package com.zenvirix.huahansoftcustomviewutils.banner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvirix.huahansoftcustomviewutils.banner.holder.Holder;
import com.zenvirix.huahansoftcustomviewutils.banner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件：ViewPager逐页显示数据，底部圆点指示当前页，start后自动翻页，点击页面回调数据位置
 */
public class BannerView extends RelativeLayout {
    /**
     * Delay in milliseconds between automatic page turns, and also the delay before turns resume
     * after a touch is released.
     */
    private static final long INTERVAL = 3000;

    /**
     * 轮播页点击监听，position为数据位置
     */
    public interface OnBannerClickListener {
        void onBannerClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Bound to the main looper so nextPage runs on the UI thread, where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never null after setPages, which substitutes an empty list; the adapter, the indicators and
     * nextPage all read its size.
     */
    private List<?> data = new ArrayList<>();
    private HolderCreator creator;
    private OnBannerClickListener clickListener;
    private int normalIndicatorRes;
    private int selectedIndicatorRes;
    private int defaultImageRes;
    private int errorImageRes;
    /**
     * True between start and pause; nextPage and dispatchTouchEvent act only while it is set.
     */
    private boolean running;

    /**
     * Each run moves forward one page and reposts itself, so a single pending post keeps the cycle
     * going until running is cleared or the callback is removed.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (running) {
                if (count > 1) {
                    // Wraps from the last page to the first: with 3 items and current item 2, (2 +
                    // 1) % 3 gives 0, which scrolls back to page 0. With one item or none, the
                    // page is left alone but the task keeps rescheduling.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                }
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager is added first, so the indicator row added after it draws on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicatorLayout, params);
        // Keeps the highlighted dot equal to the selected page, whether a swipe or nextPage
        // changed it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Converts dp to pixels and truncates: 6dp at density 1.5 gives 9 pixels.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 设置数据和页面创建者，回到第一页
     */
    public <T> void setPages(List<T> data, HolderCreator creator) {
        // Null becomes an empty list, so the size() calls elsewhere never see null.
        this.data = data == null ? new ArrayList<T>() : data;
        this.creator = creator;
        // 没有数据时显示加载失败图，否则默认图垫在页面下面
        int background = this.data.isEmpty() ? errorImageRes : defaultImageRes;
        // A resource id of 0 means no image is set, so the pager keeps whatever background it
        // already had.
        if (background != 0) {
            viewPager.setBackgroundResource(background);
        }
        // A fresh adapter on each call makes the pager drop its old pages and build new ones from
        // the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
        buildIndicators();
    }

    public void setBannerPageClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 指示点图片：未选中、选中
     */
    public void setIndicatorRes(int normalRes, int selectedRes) {
        this.normalIndicatorRes = normalRes;
        this.selectedIndicatorRes = selectedRes;
        buildIndicators();
    }

    /**
     * 默认图（页面加载前垫底）和无数据时显示的图
     */
    public void setDefaultImages(int defaultRes, int errorRes) {
        this.defaultImageRes = defaultRes;
        this.errorImageRes = errorRes;
    }

    /**
     * 开始自动翻页（多于一页时）
     */
    public void start() {
        // Removing first keeps repeated start calls from queueing a second, parallel chain of page
        // turns.
        handler.removeCallbacks(nextPage);
        running = true;
        handler.postDelayed(nextPage, INTERVAL);
    }

    /**
     * 暂停自动翻页
     */
    public void pause() {
        running = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时不自动翻页，松开后继续
        if (running) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Cancelling on press stops a page turn from firing mid-drag; on release the next
                // turn waits a full INTERVAL.
                handler.removeCallbacks(nextPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(nextPage);
                handler.postDelayed(nextPage, INTERVAL);
            }
        }
        // The event is always passed on, so the pager and the page clicks still receive it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending turn so the task stops reposting against a detached view.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds one dot per data item. Both setPages and setIndicatorRes call it, so the dot count
     * follows the current list.
     */
    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Built-in dots get a fixed 6dp square, which the oval drawable fills; custom images
            // size themselves. Each side gets half that size as margin, so at density 2 a dot is
            // 12px wide and neighbouring dots sit 12px apart.
            LinearLayout.LayoutParams params = normalIndicatorRes == 0
                    ? new LinearLayout.LayoutParams(size, size)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorLayout.addView(dot, params);
        }
        // Highlights the dot for the pager's current item straight after the rebuild.
        selectIndicator(viewPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            // Exactly one dot is highlighted when position is within range.
            boolean selected = i == position;
            if (normalIndicatorRes != 0) {
                dot.setImageResource(selected ? selectedIndicatorRes : normalIndicatorRes);
            } else {
                // ARGB white: opaque for the selected dot, and alpha 0x80 (about half transparent)
                // for the others.
                dot.setImageDrawable(dotDrawable(selected ? 0xffffffff : 0x80ffffff));
            }
        }
    }

    private static Drawable dotDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Pages map one-to-one to data items, with no looping past either end of the list.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets its own Holder from the creator. The holder is not kept, so a page
            // rebuilt after destroyItem gets a new one. creator must be set whenever data is not
            // empty.
            Holder holder = creator.createHolder();
            final View page = holder.createView(getContext());
            // createView must run before updateView, so the holder has a view to bind the position
            // and item into.
            holder.updateView(getContext(), position, data.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the pages
                    // exist still receives clicks.
                    if (clickListener != null) {
                        clickListener.onBannerClick(v, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the pager instantiate the page again later.
            container.removeView((View) object);
        }
    }
}
