// Stand-in for the calendar library's view (com.sch.calendar.CalendarView), which no registry
// serves. A small working calendar built in code: a header with the month and arrows to the month
// before and after, a row of weekdays, and the weeks of the month as rows of 7 cells (Sunday
// first). Each cell is inflated from the adapter's layout; its first TextView gets the day number,
// then the adapter binds it. With overflow dates shown, the days of the months around fill the
// first and last week (dimmed) and go to onBindOverflowDate; otherwise those cells stay empty. A
// horizontal fling moves a month when flinging is on. Each move tells the month listener.
// Dragging and pinch-scaling are not offered.
package com.sch.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sch.calendar.a.a_2;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.b.b_2;
import com.sch.calendar.entity.CalendarDate;
import com.sch.calendar.util.DateFormatUtil;

import java.util.Calendar;

public class CalendarView extends LinearLayout {
    private static final String WEEKDAYS = "日一二三四五六";

    private final Calendar shownMonth = Calendar.getInstance();
    private final TextView titleView;
    private final LinearLayout weeksView;
    private final GestureDetector flingDetector;
    private VagueAdapter<?> adapter;
    private b_2 monthListener;
    private boolean showOverflowDate;
    private boolean canFling;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        header.addView(arrow("‹", -1));
        titleView = new TextView(context);
        titleView.setPadding(24, 12, 24, 12);
        header.addView(titleView);
        header.addView(arrow("›", 1));
        addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setText(String.valueOf(WEEKDAYS.charAt(i)));
            name.setGravity(Gravity.CENTER);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekdays);

        weeksView = new LinearLayout(context);
        weeksView.setOrientation(VERTICAL);
        addView(weeksView);

        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!canFling || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        refresh();
    }

    private TextView arrow(String text, final int months) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextSize(20);
        arrow.setPadding(24, 0, 24, 0);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(months);
            }
        });
        return arrow;
    }

    public void setCanDrag(boolean canDrag) {
    }

    public void setScaleEnable(boolean scaleEnable) {
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        refresh();
    }

    public void setCanFling(boolean canFling) {
        this.canFling = canFling;
    }

    public void setOnMonthChangedListener(b_2 listener) {
        this.monthListener = listener;
    }

    public void setVagueAdapter(VagueAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setCalendarView(this);
        refresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void moveMonth(int months) {
        shownMonth.add(Calendar.MONTH, months);
        refresh();
        if (monthListener != null) {
            monthListener.a(new a_2(shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH)));
        }
    }

    /**
     * Lays out the shown month again and binds every cell.
     */
    public void refresh() {
        int year = shownMonth.get(Calendar.YEAR);
        int month = shownMonth.get(Calendar.MONTH);
        titleView.setText(DateFormatUtil.format(year, month, 1, "yyyy年M月"));
        weeksView.removeAllViews();
        int lead = shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int weeks = (lead + shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        Calendar day = (Calendar) shownMonth.clone();
        day.add(Calendar.DAY_OF_MONTH, -lead);
        Calendar today = Calendar.getInstance();
        for (int w = 0; w < weeks; w++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                View cell = dayView(row, day, month, today);
                // The cell keeps the height its layout asks for and takes a seventh of the width.
                ViewGroup.LayoutParams own = cell.getLayoutParams();
                row.addView(cell, new LayoutParams(0, own == null ? LayoutParams.WRAP_CONTENT : own.height, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeksView.addView(row);
        }
    }

    private View dayView(ViewGroup row, Calendar day, int month, Calendar today) {
        int y = day.get(Calendar.YEAR);
        int m = day.get(Calendar.MONTH);
        int d = day.get(Calendar.DAY_OF_MONTH);
        View cell = adapter == null ? new TextView(getContext()) : LayoutInflater.from(getContext()).inflate(adapter.getLayoutRes(), row, false);
        TextView number = firstTextView(cell);
        if (number != null) {
            number.setText(String.valueOf(d));
            number.setGravity(Gravity.CENTER);
        }
        if (m != month) {
            if (!showOverflowDate) {
                cell.setVisibility(INVISIBLE);
            } else {
                cell.setAlpha(0.4f);
                if (adapter != null) {
                    adapter.onBindOverflowDate(cell, new CalendarDate(y, m, d));
                }
            }
        } else if (adapter != null) {
            adapter.onBindDay(cell, y, m, d);
            if (y == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                adapter.flagToday(cell);
            }
        }
        return cell;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
