/*
 * Reads version details of installed packages from the package manager. It answers with "" or 0
 * instead of throwing when the package is not found, so callers need no try/catch for that case.
 */
package com.albetia.hhbaseutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * 本应用的versionName，取不到时返回""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null in the package info, so it gets the same "" as a missing
            // package.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 指定包的versionCode，packageName为null时取本应用；未安装返回0
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            String name = packageName == null ? context.getPackageName() : packageName;
            return context.getPackageManager().getPackageInfo(name, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
