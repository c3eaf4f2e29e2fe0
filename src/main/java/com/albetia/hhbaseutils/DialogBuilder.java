/*
 * Collects a message, a cancelable flag and two optional listeners through chained setters, then
 * create builds an AlertDialog with the system OK and Cancel labels. wrap adapts each
 * HHDialogListener to the framework click interface, handing it the dialog and the pressed
 * button's view.
 */
package com.albetia.hhbaseutils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.albetia.hhbaseutils.imp.HHDialogListener;

/**
 * 确定/取消两个按钮的提示框。按钮点击交给对应的HHDialogListener，之后对话框关闭；没设监听的按钮只关闭对话框。
 */
public class DialogBuilder {
    private final Context context;
    private String message;
    private HHDialogListener positiveListener;
    private HHDialogListener negativeListener;
    /**
     * Defaults to true, so the back key closes the dialog unless setCancelable(false) is called.
     */
    private boolean cancelable = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveListener(HHDialogListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeListener(HHDialogListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Fields are read only here, so setter calls made after create do not change a dialog already
     * built.
     */
    public Dialog create() {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, wrap(positiveListener))
                .setNegativeButton(android.R.string.cancel, wrap(negativeListener))
                .create();
    }

    private static DialogInterface.OnClickListener wrap(final HHDialogListener listener) {
        if (listener == null) {
            // A null framework listener still shows the button, which then only closes the dialog.
            return null;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                listener.onClick(alertDialog, alertDialog.getButton(which));
            }
        };
    }
}
