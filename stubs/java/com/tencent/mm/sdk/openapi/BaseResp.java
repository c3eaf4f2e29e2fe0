// Stand-in for the WeChat SDK response base (com.tencent.mm.sdk.openapi), which no registry
// serves: the result code of a share or payment.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
