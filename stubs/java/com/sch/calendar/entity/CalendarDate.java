// Stand-in for the calendar library's date value (com.sch.calendar.entity), which no registry
// serves: a day shown from the month before or after (month counted from 0).
package com.sch.calendar.entity;

public class CalendarDate {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
