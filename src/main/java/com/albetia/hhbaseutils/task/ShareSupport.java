/*
 * Shared helpers for the share tasks: finding the share image either as a Bitmap or as a path,
 * shrinking a Bitmap to small JPEG thumbnail bytes, and posting result codes to an optional
 * handler. loadImage feeds thumbData for the WeChat and Weibo tasks, and imagePath feeds the QQ
 * tasks. Failures are logged and return null rather than throwing.
 */
package com.albetia.hhbaseutils.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.albetia.hhbaseutils.model.HHShareModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享任务共用：取分享图片、压缩缩略图、通知页面
 */
final class ShareSupport {
    /** 已交给分享SDK */
    static final int MSG_SENT = 2000;
    /** 未安装客户端 */
    static final int MSG_NOT_INSTALLED = 2001;
    /** SDK未接受分享请求 */
    static final int MSG_FAILED = 2002;
    private static final String TAG = "ShareSupport";
    private static final int THUMB_SIZE = 120;

    private ShareSupport() {
    }

    /**
     * Does nothing when the handler is null, so a task may pass none.
     */
    static void notify(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * 分享图片：Model中的Bitmap，没有时按图片地址下载（在任务线程中调用）
     */
    static Bitmap loadImage(HHShareModel model) {
        // A Bitmap already in the model wins; the URL is fetched only when there is none.
        if (model.getThumpBitmap() != null) {
            return model.getThumpBitmap();
        }
        if (TextUtils.isEmpty(model.getImageUrl())) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // This is a blocking network read, so callers run it off the main thread. decodeStream
            // gives null for data it cannot decode.
            connection = (HttpURLConnection) new URL(model.getImageUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "loadImage", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 缩小并压缩为JPEG，作为分享消息的缩略图数据
     */
    static byte[] thumbData(Bitmap bitmap) {
        // Scales so the longer side is at most 120 px and never enlarges. For example, 480x240
        // gives scale 0.25 and a 120x60 thumbnail, while 60x40 keeps scale 1 and stays as it is.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Each side is at least 1 px, so a very thin image still gets a valid size.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * QQ分享用的图片：有图片地址用地址，否则把Model中的Bitmap存为本地文件并返回路径
     */
    static String imagePath(Context context, HHShareModel model) {
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            return model.getImageUrl();
        }
        Bitmap bitmap = model.getThumpBitmap();
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The file name is fixed, so each call overwrites the previous share image.
        File file = new File(dir, "hh_share_image.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "imagePath", e);
            return null;
        }
    }
}
