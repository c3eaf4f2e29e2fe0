/*
 * Checks for the QQ and WeChat apps by package name; both go through one helper that asks the
 * package manager for that package's info.
 */
package com.albetia.hhbaseutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方应用是否安装：包管理器知道该包即为已安装
 */
public class AppInstallChecker {

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWechatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Flags 0 ask for no extra details: only whether the lookup succeeds matters.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
