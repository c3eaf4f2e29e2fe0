/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null".
 */
package com.albetia.hhbaseutils;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Exception e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
