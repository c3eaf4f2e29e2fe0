/*
 * Read-only set of six string parameters for a WeChat payment request; the class has getters but
 * no setters or constructor, so nothing in it assigns the fields.
 */
package com.zenvirix.woyaojiu.base.account.model;

/**
 * 微信支付需要的参数(服务器统一下单后返回)
 */
public class WxRechargeModel {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
