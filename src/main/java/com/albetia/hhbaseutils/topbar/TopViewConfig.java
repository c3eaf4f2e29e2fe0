package com.albetia.hhbaseutils.topbar;

import android.graphics.Color;

/**
 * Defaults of the pages' top bars. The application writes them at start-up; every top bar built
 * later reads them.
 */
public class TopViewConfig {
    public static final Info defaultInfo = new Info();

    public static class Info {
        /** Title text size in sp. */
        public float titleSize = 18;
        public int titleTextColor = 0xFF333333;
        /** Drawable left of the back view; 0 shows the word "back" instead. */
        public int backLeftDrawable;
        /** Height in px of the line under the bar; 0 hides it. */
        public int topLineHeight = 1;
        /** Bar background colour; BaseApplication sets it from getTitleBarColor(). */
        public int backgroundColor = Color.WHITE;
    }
}
