// Stand-in for the calendar library's month value (com.sch.calendar.a), which no registry serves:
// c() is the year, b() the month counted from 0 as in java.util.Calendar.
package com.sch.calendar.a;

public class a_2 {
    private final int year;
    private final int month;

    public a_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int b() {
        return month;
    }

    public int c() {
        return year;
    }
}
