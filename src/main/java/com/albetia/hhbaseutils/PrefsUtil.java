/*
 * Saves one string to a private SharedPreferences file; apply returns at once and writes to disk
 * in the background.
 */
package com.albetia.hhbaseutils;

import android.content.Context;

/**
 * 偏好设置
 */
public class PrefsUtil {

    /**
     * 把字符串存到名为prefsName的偏好文件
     */
    public static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
