/*
 * Tries to make status bar icons and text dark so they stay readable on a light bar.
 * applyStatusBarMode tries three things in order: setMiuiDarkIcon, then setMeizuDarkIcon, then the
 * platform light-status-bar flag on API 23 and up. It returns 1, 2 or 3 for the one that worked,
 * or 0. Each reflective attempt returns false when its class, field or method is absent, so the
 * device falls through to the next. applyStatusBarStyle runs that detection and then applies the
 * matched setting again. Both methods may write StatusBarColor.color on older releases when no
 * mode applied.
 */
package com.zenvirix.woyaojiu.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 根据手机厂商应用对应的状态栏图标风格，保证系统状态栏文字及图标清晰显示
     *
     * @return 1:MIUI 2:Flyme 3:android6.0 0:默认
     */
    public static int applyStatusBarMode(Window window) {
        // 0 is returned below API 19, and also when every attempt fails.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiDarkIcon(window, true)) {
                result = 1;
            } else if (setMeizuDarkIcon(window, true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the decor view's other visibility flags with this
                // single flag.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarColor.color = Color.parseColor("");
            }
        }
        return result;
    }

    /**
     * 设置状态栏样式
     *
     * @param window
     */
    public static void applyStatusBarStyle(Window window) {
        // applyStatusBarMode has already applied the winning setting, so each case repeats it. The
        // default case also covers API levels below 19.
        switch (applyStatusBarMode(window)) {
            case 1:
                setMiuiDarkIcon(window, true);
                break;
            case 2:
                setMeizuDarkIcon(window, true);
                break;
            case 3:
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            default:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    StatusBarColor.color = Color.parseColor("");
                }
        }
    }

    /**
     * 设置魅族状态栏字体样式及图标 是否是深色
     */
    public static boolean setMeizuDarkIcon(Window window, boolean isDark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // A static constant, so it is read with getInt(null) below.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("");

                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);

                int value = darkFlag.getInt(null);
                // An instance field, so it is read from this window's own LayoutParams.
                int flags = meizuFlags.getInt(lp);

                if (isDark) {
                    // With isDark the flag bits are ORed in; otherwise they are masked out. All
                    // other bits are left as they were.
                    flags |= value;
                } else {
                    flags &= ~value;
                }

                meizuFlags.setInt(lp, flags);
                // The modified attributes only take effect once they are set back on the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置小米状态栏字体样式及图标 是否是深色
     */
    public static boolean setMiuiDarkIcon(Window window, boolean isDark) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                // On devices without this class, forName throws and the method returns false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The field is static, so the argument passed to getInt is ignored.
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                // setExtraFlags(value, mask) sets the masked bits to value. Passing the flag as
                // both arguments turns it on, and passing 0 with the same mask clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isDark) {
                    //状态栏黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }
}
