/*
 * Lazy singleton with no state of its own, used to clear Glide's caches in two steps.
 */
package com.zenvirix.woyaojiu.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 图片缓存管理:清理Glide的内存缓存和磁盘缓存
 */
public class CacheManager {
    private static CacheManager instance;

    private CacheManager() {
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 内存缓存在当前(主)线程清理,磁盘缓存交给ClearCacheTask在子线程清理
     */
    public void clean(Context context) {
        Glide.get(context).clearMemory();
        // The application context is passed, so the new thread does not hold the caller's
        // Activity.
        new Thread(new ClearCacheTask(this, context.getApplicationContext())).start();
    }
}
