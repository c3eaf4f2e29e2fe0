package com.albetia.hhbaseutils;

public class UrlUtil {

    /**
     * 是否为网络地址（http/https），本地路径返回false
     */
    public static boolean isUrl(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
