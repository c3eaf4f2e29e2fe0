// Stand-in for the WeChat SDK callback (com.tencent.mm.sdk.openapi), which no registry serves: the
// app's WeChat entry screens get requests and responses through it.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
