/*
 * Clears Glide's disk cache for the given context when run. Glide requires this call off the main
 * thread, which is why it is wrapped as a Runnable.
 */
package com.zenvirix.woyaojiu.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * @description: 清理磁盘缓存
 */

class ClearCacheTask implements Runnable {
    //缓存管理类
    final CacheManager owner;
    //上下文
    final Context context;

    ClearCacheTask(CacheManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
