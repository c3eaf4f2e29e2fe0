/*
 * Resizes an activity's root content view so it stays above the soft keyboard. assistActivity
 * registers a global layout listener. On each layout pass, onLayoutChanged measures the visible
 * window height and, if it changed, sets the content height to either the visible part or the full
 * root height.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardResizer {

    // 当前界面
    private View contentView;

    private int previousHeight;

    private FrameLayout.LayoutParams contentParams;

    /**
     * setContentView must already have run, since child 0 of the content frame is used. The
     * instance is kept alive only by the listener it registers.
     */
    private KeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activity));
        this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 计算可见区域高度
     *
     * @param activity
     * @return
     */
    private int getVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 窗口可见区域的top
        int top = rect.top;
        Rect rect1 = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect1);
        // From API 19 on, the window's top offset is added back to the visible height.
        if (Build.VERSION.SDK_INT >= 19) {
            // 可见高度加上窗口顶部偏移
            return (rect1.bottom - rect1.top) + top;
        } else {
            // 仅可见高度
            return (rect1.bottom - rect1.top);
        }
    }

    final void onLayoutChanged(Activity activity) {

        // 获取可见高度
        int currentHeight = getVisibleHeight(activity);
        // Only a changed height leads to requestLayout, which itself causes another layout pass.
        if (currentHeight != previousHeight) {
            // 屏幕高度
            int rootViewHeight = contentView.getRootView().getHeight();
            // 键盘高度
            int keyboardHeight = rootViewHeight - currentHeight;
            // 高度的键盘可显示
            if (keyboardHeight > (rootViewHeight / 4)) {
                // 虚拟键盘显示时使用调整后的高度
                contentParams.height = rootViewHeight - keyboardHeight;
            } else {
                // 恢复高度
                contentParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
    }


    public static void assistActivity(Activity activity) {
        new KeyboardResizer(activity);
    }


}
