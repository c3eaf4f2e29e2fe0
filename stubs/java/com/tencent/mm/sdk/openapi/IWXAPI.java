// Stand-in for the WeChat SDK API (com.tencent.mm.sdk.openapi), which no registry serves under this
// package (Maven Central has only com.tencent.mm.opensdk). See WXAPIFactory for its behaviour.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
