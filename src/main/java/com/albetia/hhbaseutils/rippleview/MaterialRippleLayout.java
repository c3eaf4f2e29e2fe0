/*
 * Wraps a child view in a clickable frame that, while pressed, draws a translucent colour over
 * everything it has drawn. Each change of pressed state triggers a redraw, so the overlay appears
 * and vanishes with the touch.
 */
package com.albetia.hhbaseutils.rippleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包裹一个子控件的点击布局，按下时盖一层半透明色，点击交给布局自身的监听
 */
public class MaterialRippleLayout extends FrameLayout {
    private static final int PRESSED_COLOR = 0x22000000;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made clickable so the layout itself takes presses and gets the pressed state that
        // dispatchDraw checks.
        setClickable(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(PRESSED_COLOR);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
