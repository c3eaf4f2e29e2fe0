/*
 * Callback for a dialog button click that receives both the dialog and the clicked view.
 */
package com.albetia.hhbaseutils.imp;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框按钮点击监听
 */
public interface HHDialogListener {
    void onClick(Dialog dialog, View view);
}
