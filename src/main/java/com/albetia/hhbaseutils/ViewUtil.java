/*
 * Typed findViewById; a wrong type fails with ClassCastException where the result is assigned.
 */
package com.albetia.hhbaseutils;

import android.view.View;

public class ViewUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
