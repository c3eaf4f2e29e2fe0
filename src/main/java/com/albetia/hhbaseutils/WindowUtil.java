/*
 * Reads screen size and status bar height from resources, and sets an Activity window's alpha.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class WindowUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px），系统没有这个尺寸时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name among the framework's resources; id 0 means it does not
        // exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /**
     * 设置窗口透明度，弹出框显示时调暗页面，关闭时设回1
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Alpha runs from 0 (transparent) to 1 (opaque) for the whole window and takes effect once
        // the attributes are set back.
        activity.getWindow().setAttributes(params);
    }
}
