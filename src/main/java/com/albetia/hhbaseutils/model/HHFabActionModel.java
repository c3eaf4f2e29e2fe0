package com.albetia.hhbaseutils.model;

import android.view.View;

/**
 * A floating action button of the image browser: its icon and what a click does.
 */
public class HHFabActionModel {
    public int iconRes;
    public View.OnClickListener listener;

    public HHFabActionModel(int iconRes, View.OnClickListener listener) {
        this.iconRes = iconRes;
        this.listener = listener;
    }
}
