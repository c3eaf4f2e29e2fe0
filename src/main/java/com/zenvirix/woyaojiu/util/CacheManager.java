/*
 * Process-wide cache helper that measures and deletes a cache directory off the main thread.
 * loadCacheSize hands the path to CacheSizeTask, which writes the measured size into cacheSize.
 * clearCache checks that field, then runs ClearCacheTask on a new thread, which deletes the files
 * and posts to handler so CacheClearHandler can update the UI.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;

import java.io.File;

@SuppressWarnings("unused")
public class CacheManager {

    private static CacheManager instance;

    private final int sizeLimit = 0; // 0M


    /**
     * Holds KB or MB, depending on the last CacheSizeTask result, and stays 0 until a size is
     * loaded.
     */
    float cacheSize = 0;

    private AsyncTask<Void, Void, Long> sizeTask;

    Dialog dialog;

    /**
     * Recursively sums file lengths in bytes; a missing path adds 0.
     */
    final long calculateSize(String path) { // 计算缓存大小
        long size = 0;
        File cacheDir = new File(path);
        if (cacheDir.exists()) {
            if (cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();

                for (int i = 0; i < files.length; i++) {
                    size += calculateSize(files[i].getAbsolutePath());
                }
            } else {
                size += cacheDir.length();
            }
        }
        return size;
    }

    /**
     * Built with the default constructor, so it binds to the Looper of whichever thread first
     * calls getInstance, and that thread must have one.
     */
    Handler handler = new CacheClearHandler(this);

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void loadCacheSize(String path, TextView sizeView, Context context) {
        Log.i("jdoe", "缓存getCacheSize==");
        sizeTask = new CacheSizeTask(this, path, context, sizeView);
        sizeTask.execute();
    }

    public void clearCache(String path, TextView sizeView, Context context, boolean useView) {

        // 缓存已为0且需要更新视图时，直接提示并返回
        if (this.cacheSize == sizeLimit && useView) {
            ToastUtil.getInstance().showToast(context, R.string.cahe_already_zore);

            return;
        }
        ToastUtil.getInstance().showProgressDialog(context, R.string.cleaning_cache);
        new Thread(new ClearCacheTask(this, path, sizeView, context,useView)).start();// 开启异步线程删除文件夹中的数据
    }

    /**
     * Children are deleted before their directory, since File.delete fails on a directory that is
     * not empty.
     */
    final void deleteFile(String path) { // 递归删除文件或文件夹

        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File f : files) {
                    deleteFile(f.getAbsolutePath());
                }
                file.delete();
            }
        }
    }

}
