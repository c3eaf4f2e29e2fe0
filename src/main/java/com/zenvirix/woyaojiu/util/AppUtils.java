/*
 * Static helpers that build a timestamped image path under the storage image directory, check
 * whether any installed activity handles a given URI scheme, attach a length filter to an input
 * box, and classify the screen by aspect ratio; each method stands alone and keeps no state.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.widget.EditText;

import com.albetia.hhbaseutils.FileUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.storage.StoragePaths;

public class AppUtils {

    /**
     * The directory is created first so the returned path can be written to directly; the name is
     * the current millisecond time plus .jpg, so two calls in the same millisecond return the same
     * path.
     */
    public static String newImagePath() {
        FileUtil.mkdirs(StoragePaths.imageDir);
        return StoragePaths.imageDir + System.currentTimeMillis() + ".jpg";
    }


    /**
     * 判断是否安装微信
     *
     * @param context
     * @return 是否安装微信
     */
    public static boolean isWeChatInstalled(Context context) {

        Uri uri = Uri.parse("weixin://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity accepts a VIEW intent for this
        // scheme, and that is the only test made.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断是否安装支付宝
     *
     * @param context
     * @return 是否安装了支付宝
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 为输入框设置过滤器
     *
     * @param editText
     * @param i
     * @param j
     */
    public static void setDecimalFilter(EditText editText, int i, int j) {
        // Replaces any filters already on the box; j is passed first and i last to
        // LengthLimitFilter.
        editText.setFilters(new InputFilter[]{new LengthLimitFilter(j, editText, i)});
    }

    public static boolean isLongScreen(Activity activity) {
        int screenWidth = WindowUtil.getScreenWidth(activity);
        int screenHeight = WindowUtil.getScreenHeight(activity);
        LogUtil.log("rroe", "height==" + screenHeight + "==" + screenWidth);
        // The cast keeps the division in floating point: 1080x2160 gives 2.0 and counts as long,
        // while 1080x1920 gives about 1.78 and does not.
        return (double) screenHeight / screenWidth > 1.9;
    }
}
