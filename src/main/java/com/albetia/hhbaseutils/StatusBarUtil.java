/*
 * Colours the status bar and lets page layout run beneath it on API 21 and later; on older
 * versions both methods do nothing.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色（Android 5.0起才能设置）
 */
public class StatusBarUtil {

    /**
     * 状态栏设成color，statusBarAlpha(0-255)是盖在上面的黑色的不透明度
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared and the bar-background flag set, as
            // setStatusBarColor takes effect only with those flags.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Darkens by scaling each channel by 1 - alpha/255: alpha 51 keeps 0.8, so red 200
            // becomes 160.
            float keep = 1 - statusBarAlpha / 255f;
            window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                    (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
        }
    }

    /**
     * 页面内容延伸到状态栏下面（状态栏保留setColor设的颜色），页面自己留出状态栏高度
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags replace any system UI flags set before on the decor view.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
