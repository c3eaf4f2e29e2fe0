// Stand-in for the calendar library's day adapter (com.sch.calendar.adapter), which no registry
// serves: each day cell is inflated from the given layout and bound by the app through onBindDay
// (then flagToday for today) or onBindOverflowDate for days of the months around. setData / a
// store the app's data; notifyDataChanged / b redraw the calendar it is attached to.
package com.sch.calendar.adapter;

import android.view.View;

import com.sch.calendar.CalendarView;
import com.sch.calendar.entity.CalendarDate;

public abstract class VagueAdapter<T> {
    private final int layoutRes;
    protected T data;
    private CalendarView calendarView;

    public VagueAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setCalendarView(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void a(T data) {
        setData(data);
    }

    public void notifyDataChanged() {
        if (calendarView != null) {
            calendarView.refresh();
        }
    }

    public void b() {
        notifyDataChanged();
    }

    /**
     * month is counted from 0.
     */
    public abstract void onBindDay(View view, int year, int month, int day);

    public abstract void onBindOverflowDate(View view, CalendarDate date);

    public abstract void flagToday(View view);
}
