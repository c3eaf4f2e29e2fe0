/*
 * Downloads a URL into a file over HttpURLConnection and reports success as a boolean. Errors are
 * logged, and once a connection exists it is disconnected in finally.
 */
package com.albetia.hhbaseutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载，只在工作线程调用
 */
public class DownloadUtil {

    /**
     * 把url下载到destPath（需要时建目录），成功返回true；失败时删掉写了一半的文件
     */
    public static boolean download(String url, String destPath) {
        File dest = new File(destPath);
        HttpURLConnection conn = null;
        // Becomes true only after the destination file is opened, so an earlier failure such as a
        // bad URL or no connection leaves any existing file at destPath alone.
        boolean opened = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // Any status but 200, for example 206, returns false before anything is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            FileUtil.mkdirs(dest.getParent());
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(dest);
            opened = true;
            try {
                HttpUtil.copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (Exception e) {
            LogUtil.error("DownloadUtil", url, e);
            if (opened) {
                dest.delete();
            }
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
