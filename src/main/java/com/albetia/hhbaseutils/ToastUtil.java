/*
 * Keeps the current Toast and ProgressDialog in one shared instance, so each show first cancels or
 * dismisses the one before. The progress dialog is built on the context passed in, which must
 * therefore be able to show a window, such as an Activity.
 */
package com.albetia.hhbaseutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 提示和进度框的单例，只在主线程调用。同一时间只有一个提示、一个进度框。
 */
public class ToastUtil {
    private static final ToastUtil instance = new ToastUtil();
    private Toast toast;
    private ProgressDialog progressDialog;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    public void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public void showToast(Context context, String message) {
        dismiss();
        // The application context keeps the Toast from holding an Activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 取消正在显示的提示
     */
    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public void showProgressDialog(Context context, int msgRes) {
        showProgressDialog(context, msgRes, true);
    }

    public void showProgressDialog(Context context, int msgRes, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(msgRes));
        progressDialog.setCancelable(cancelable);
        // Touches outside never close it; when cancelable, only the back key does.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 没有进度框时什么也不做
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The reference is dropped even if the dialog was not showing, so it does not keep its
            // context alive.
            progressDialog = null;
        }
    }
}
