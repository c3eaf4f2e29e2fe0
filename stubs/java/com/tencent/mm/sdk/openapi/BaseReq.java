// Stand-in for the WeChat SDK request base (com.tencent.mm.sdk.openapi), which no registry serves.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
