/*
 * Works out once, at class load, the app's base storage folder and the apk, log and saved-image
 * paths under it.
 */
package com.zenvirix.woyaojiu.storage;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.albetia.hhbaseutils.ResUtil;

public class StoragePaths {
    
    /**
     * Each path ends with "/", so names can be appended directly; baseDir must stay declared
     * first, since static fields initialise in order.
     */
    public static final String baseDir = getBaseDir();
    public static final String apkPath = baseDir + "woyaojiu.apk";
    public static final String logDir = baseDir + "log/";
    public static final String imageDir = baseDir + "saveImage/";

    @SuppressLint("SdCardPath")
    private static String getBaseDir() {
        String dir;
        // With an SD card the folder is "woyaojiu" under external storage; otherwise a fixed path
        // inside the app's data folder.
        if (ResUtil.isSDCardExist()) {
            String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            dir = sdDir + "/woyaojiu/";
        } else {
            dir = "/data/data/com.zenvirix.woyaojiu/woyaojiu/";
        }
        return dir;
    }
}
