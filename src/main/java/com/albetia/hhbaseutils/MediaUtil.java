/*
 * Talks to other apps through Intents built from file Uris. One asks a camera crop activity to
 * crop an image into a file, and the other asks the media scanner to index a saved file.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片裁剪和相册刷新
 */
public class MediaUtil {
    /**
     * 裁剪结果在onActivityResult里以这个请求码返回
     */
    public static final int REQUEST_CODE_CROP = 1002;

    /**
     * 打开系统裁剪：srcPath裁成aspectX:aspectY、outputSize见方的图片写到outPath
     */
    public static void cropImage(Activity activity, String srcPath, String outPath, int aspectX, int aspectY, int outputSize) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(srcPath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        intent.putExtra("scale", true);
        // With return-data false the cropped image comes back as a file at the EXTRA_OUTPUT Uri
        // instead of inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 通知媒体库扫描刚保存的文件，让它出现在相册里
     */
    public static void scanFile(Context context, String path) {
        // The scan request is a broadcast, so the file appears in the gallery once the scanner has
        // handled it, not when this returns.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
