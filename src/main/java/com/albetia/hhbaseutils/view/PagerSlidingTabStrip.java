/*
 * A horizontally scrolling row of text tabs that follows a ViewPager. setViewPager, called once
 * the pager has its adapter, builds one TextView per page inside an inner LinearLayout and
 * registers PageListener. While swiping, the listener records the current page and its offset,
 * keeps the current tab centered and asks for a redraw; a selection changes which tab gets the
 * selected text color. onDraw paints an indicator under the current tab, sliding it toward the
 * next tab as the swipe moves, then a bottom line and dividers between tabs. The setters store a
 * color or size and then restyle the tabs or only redraw.
 */
package com.albetia.hhbaseutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager绑定的选项卡：每页一个标签（标题取自适配器的getPageTitle），
 * 当前页下方画指示条，跟随滑动，点击标签切换页面。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Matches the number of tab views after notifyDataSetChanged; drawing and scrolling read it,
     * and the early returns on 0 stop them from running before any tabs exist.
     */
    private int tabCount;
    /**
     * The page at the left of the current swipe, and the fraction from 0 to 1 moved toward the
     * next page; they are used only for drawing and scrolling.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * The page the pager last selected; it decides which tab gets selectedTextColor, and it can
     * differ from currentPosition during a swipe.
     */
    private int selectedPosition;

    private int indicatorColor = 0xff666666;
    private int underlineColor = 0x1a000000;
    private int dividerColor = 0x1a000000;
    private int textColor = 0xff666666;
    private int selectedTextColor = 0xff666666;
    /**
     * True makes all tabs share the width equally with weight 1; false sizes each tab to its text.
     */
    private boolean shouldExpand;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int textSize;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to at least the strip's width, so expanded tabs fill it when their
        // total is narrower.
        setFillViewport(true);
        // As a ViewGroup, the strip would otherwise skip onDraw, and the indicator, bottom line
        // and dividers would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(12);
        // Kept in pixels and applied as pixels in updateTabStyles, so it is not scaled twice.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 绑定ViewPager，按其适配器生成标签并跟随翻页
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /**
     * 按ViewPager适配器重新生成标签
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // The pager must already have an adapter; a null adapter fails at getCount.
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        currentPosition = pager.getCurrentItem();
        // Both start at the pager's current page, so the indicator and the selected color agree
        // before any scroll.
        selectedPosition = currentPosition;
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is told; the strip's own state changes through the PageListener
                // callbacks that follow.
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // 宽度等样式在updateTabStyles中设置
        tabsContainer.addView(tab);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
            // New LayoutParams every time, so a change of shouldExpand reaches tabs that already
            // exist.
            v.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 修改第index个标签的文字
     */
    public void setTabText(int index, String title) {
        // An index outside the tabs yields null from getChildAt, and nothing changes.
        View v = tabsContainer.getChildAt(index);
        if (v instanceof TextView) {
            ((TextView) v).setText(title);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // Scrolls so the tab's center, moved by offset, lies at the strip's center; a tab at
            // left 300 and width 100 in a 400 px strip with offset 0 gives 300 - 200 + 50 = 150,
            // and HorizontalScrollView clamps the result to its scroll range.
            scrollTo(child.getLeft() + offset - getWidth() / 2 + child.getWidth() / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        // 当前页的指示条，滑动时向下一页插值
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Slides only while part of the way to an existing next tab; with offset 0.25, a current
        // tab spanning 0 to 100 and a next tab spanning 100 to 250 give an indicator from 25 to
        // 137.5.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        // 底部横线
        rectPaint.setColor(underlineColor);
        // Spans the whole tab row in content coordinates, so it scrolls along with the tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        // 标签之间的分隔线
        dividerPaint.setColor(dividerColor);
        // One divider at the right edge of every tab but the last, inset by dividerPadding at top
        // and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            // The offset in pixels is that fraction of the current tab's width, so the centering
            // moves smoothly during the swipe.
            scrollToChild(position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // During a swipe, onPageScrolled owns currentPosition; only a selection with no swipe
            // in progress, offset 0, snaps it here.
            if (currentPositionOffset == 0f) {
                currentPosition = position;
                scrollToChild(position, 0);
            }
            updateTabStyles();
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling stops, the position is taken from the pager again and the offset
            // cleared, so the indicator rests exactly on one tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
        }
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        this.indicatorHeight = px;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int px) {
        this.underlineHeight = px;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        // Applied to the existing tabs at once; before setViewPager there are no tabs yet, so the
        // color is only stored.
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        // The tabs' width rules changed, so a new layout pass is needed as well as a restyle.
        requestLayout();
    }
}
