/*
 * Sends each API call as an HTTP POST through HttpUtil and returns the raw response body after
 * logging the path and body. Both methods add the app version name as "v" to the caller's map,
 * which changes that map. The URL is the woyaojiu.server system property, or a built-in default
 * base, followed by the relative path.
 */
package com.zenvirix.woyaojiu.api;

import com.albetia.hhbaseutils.AppInfoUtils;
import com.albetia.hhbaseutils.HttpUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.zenvirix.woyaojiu.base.AlbetiaApplication;

import java.util.Map;

public class BaseDataManager {

    public static String request(String url, Map<String, String> params) {
        params.put("v", AppInfoUtils.getVersionName(AlbetiaApplication.getAppContext()));
        String json = HttpUtil.post(System.getProperty("woyaojiu.server", "https://api.shop-backend.example/") + url, params);
        LogUtil.log("BaseDataManager", url + "==" + json);
        return json;
    }

    public static String requestWithFiles(String url, Map<String, String> params, Map<String, String> files) {
        params.put("v", AppInfoUtils.getVersionName(AlbetiaApplication.getAppContext()));
        String json = HttpUtil.post(System.getProperty("woyaojiu.server", "https://api.shop-backend.example/") + url, params, files);
        LogUtil.log("BaseDataManager", url + "==" + json);
        return json;
    }
}
