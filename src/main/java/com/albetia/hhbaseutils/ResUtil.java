/*
 * Device and resource helpers: resource ids by name, maker and model from Build, external storage
 * state, and showing or hiding the soft keyboard for an EditText.
 */
package com.albetia.hhbaseutils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ResUtil {

    /**
     * 按名字和类型（layout、id、style、string……）取本应用的资源id，没有时为0
     */
    public static int getResourceId(Context context, String name, String defType) {
        // The lookup is by name at run time, so it works without a compiled R constant.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static boolean isSDCardExist() {
        // Read-only media reports a different state, so it counts as absent.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // Focus comes first because the input method shows only for the focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
