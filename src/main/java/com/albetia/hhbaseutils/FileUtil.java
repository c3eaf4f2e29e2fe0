/*
 * File helpers for directories, existence checks and writing a Bitmap as JPEG; saveBitmap creates
 * the parent directory first through mkdirs.
 */
package com.albetia.hhbaseutils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 文件和目录
 */
public class FileUtil {

    /**
     * 建目录（含上级目录）
     */
    public static boolean mkdirs(String dir) {
        File file = new File(dir);
        // Counts an existing directory as success, since mkdirs alone returns false then.
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * 文件或目录是否存在
     */
    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * 把图片按quality存成JPEG到path（需要时建上级目录），成功返回true
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        // A bare file name has no parent directory to create.
        if (file.getParentFile() != null) {
            mkdirs(file.getParent());
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                // Closing in finally frees the file even if compress throws; that error is logged
                // and reported as false.
                out.close();
            }
        } catch (Exception e) {
            LogUtil.error("l", path, e);
            return false;
        }
    }
}
