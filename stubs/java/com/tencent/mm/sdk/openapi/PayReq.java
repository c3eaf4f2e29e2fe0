// Stand-in for the WeChat SDK payment request (com.tencent.mm.sdk.openapi), which no registry
// serves under this package: the signed order the server hands out. Sending it through the
// stand-in IWXAPI is refused, so nothing is paid.
package com.tencent.mm.sdk.openapi;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
