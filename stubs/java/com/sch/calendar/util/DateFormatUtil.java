// Stand-in for the calendar library's date formatter (com.sch.calendar.util), which no registry
// serves: formats a day (month counted from 0, as the calendar hands it out) with a pattern.
package com.sch.calendar.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatUtil {

    public static String format(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
