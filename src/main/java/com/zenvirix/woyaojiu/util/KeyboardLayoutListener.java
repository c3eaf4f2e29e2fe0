/*
 * Forwards each global layout pass of the observed view tree to KeyboardResizer.onLayoutChanged,
 * together with the activity it was created for.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardResizer helper;
    final Activity activity;

    KeyboardLayoutListener(KeyboardResizer helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        helper.onLayoutChanged(activity);
    }
}
