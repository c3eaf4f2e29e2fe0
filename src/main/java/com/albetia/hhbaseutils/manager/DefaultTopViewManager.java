package com.albetia.hhbaseutils.manager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.R;
import com.albetia.hhbaseutils.topbar.TopViewConfig;

/**
 * The default top bar of every page: a back view (it finishes the activity unless the page sets
 * its own listener), a hidden left view, the title and the right "more" area, into which pages
 * put their own text or views. Built from TopViewConfig.defaultInfo.
 */
public class DefaultTopViewManager {
    private final View topView;
    private final TextView backTextView;
    private final TextView leftTextView;
    private final TextView titleTextView;
    private final LinearLayout moreLayout;
    private final TextView moreTextView;

    /**
     * @param showBack false for fragments, whose bar has no back view
     */
    public DefaultTopViewManager(final Activity activity, boolean showBack) {
        topView = View.inflate(activity, R.layout.hh_top_bar, null);
        backTextView = topView.findViewById(R.id.iv_back);
        leftTextView = topView.findViewById(R.id.hh_iv_title_bar_photo);
        titleTextView = topView.findViewById(R.id.hh_top_title);
        moreLayout = topView.findViewById(R.id.time_cl_rightLayout);
        moreTextView = topView.findViewById(R.id.hh_top_more);

        TopViewConfig.Info info = TopViewConfig.defaultInfo;
        topView.setBackgroundColor(info.backgroundColor);
        titleTextView.setTextSize(info.titleSize);
        titleTextView.setTextColor(info.titleTextColor);
        backTextView.setTextColor(info.titleTextColor);
        moreTextView.setTextColor(info.titleTextColor);
        setBackImage(info.backLeftDrawable);
        View line = topView.findViewById(R.id.hh_top_line);
        if (info.topLineHeight > 0) {
            line.getLayoutParams().height = info.topLineHeight;
        } else {
            line.setVisibility(View.GONE);
        }
        if (showBack) {
            backTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        } else {
            backTextView.setVisibility(View.GONE);
        }
    }

    /** The whole bar, as put into the page's top layout. */
    public View getTopView() {
        return topView;
    }

    public TextView getBackTextView() {
        return backTextView;
    }

    /** A view left of the title, hidden until the page shows it. */
    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The clickable right area; pages may add their own views to it. */
    public LinearLayout getMoreLayout() {
        return moreLayout;
    }

    /** The text of the right area, empty until the page sets it. */
    public TextView getMoreTextView() {
        return moreTextView;
    }

    /** Sets the back view's image; 0 shows the word "back". */
    public void setBackImage(int drawableRes) {
        backTextView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        if (drawableRes != 0) {
            backTextView.setText("");
        } else {
            backTextView.setText(R.string.hh_back);
        }
    }

    public void setTopBackgroundColor(int color) {
        topView.setBackgroundColor(color);
    }

    /** Sets the bar's background from a colour or drawable resource. */
    public void setBackground(int resId) {
        topView.setBackgroundResource(resId);
    }
}
