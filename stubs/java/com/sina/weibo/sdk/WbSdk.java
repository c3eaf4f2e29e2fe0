// Stand-in for the Weibo SDK entry (com.sina.weibo.sdk.WbSdk), which no registry serves (Maven
// Central's io.github.sinaweibosdk:core has no WbSdk). install records the app's AuthInfo.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static boolean isInstalled() {
        return authInfo != null;
    }
}
