// Stand-in for the Weibo SDK app registration (com.sina.weibo.sdk.auth), which no registry serves
// together with WbSdk. It keeps nothing: the stand-in signs nobody in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
