/*
 * Converts a server date string to outPattern: a run of 9 to 13 digits is taken as a timestamp,
 * and anything else is tried against each entry of PATTERNS in order until one reads the whole
 * text.
 */
package com.albetia.hhbaseutils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /**
     * 把服务器的日期时间转成outPattern格式。可读"yyyy-MM-dd[ HH:mm[:ss]]"、"yyyy/MM/dd[ HH:mm:ss]"和
     * 秒或毫秒时间戳；读不出时原样返回，不抛异常。
     */
    public static String convertDateFormat(String dateTime, String outPattern) {
        if (dateTime == null) {
            return null;
        }
        String text = dateTime.trim();
        Date date = null;
        if (text.matches("\\d{9,13}")) {
            long time = Long.parseLong(text);
            // More than 10 digits means milliseconds, otherwise seconds: "1700000000" becomes
            // 1700000000000 ms, while a 13-digit value is used as is.
            date = new Date(text.length() > 10 ? time : time * 1000);
        }
        for (int i = 0; date == null && i < PATTERNS.length; i++) {
            ParsePosition position = new ParsePosition(0);
            SimpleDateFormat format = new SimpleDateFormat(PATTERNS[i], Locale.getDefault());
            format.setLenient(false);
            date = format.parse(text, position);
            // Without this check "2020-01-02T10" would match "yyyy-MM-dd" and the trailing "T10"
            // would be dropped; with it, such text falls through and is returned unchanged.
            if (position.getIndex() != text.length()) {
                date = null;
            }
        }
        return date == null ? dateTime : new SimpleDateFormat(outPattern, Locale.getDefault()).format(date);
    }
}
