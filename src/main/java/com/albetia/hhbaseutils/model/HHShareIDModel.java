/*
 * Holds the share platform IDs as a plain bean of four strings, each read and written through its
 * own getter and setter; any field never set stays null.
 */
package com.albetia.hhbaseutils.model;

/**
 * 各分享平台的ID（assets/share.json）
 */
public class HHShareIDModel {
    private String qq;
    private String qqName;
    private String sina;
    private String weixin;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqName() {
        return qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public String getSina() {
        return sina;
    }

    public void setSina(String sina) {
        this.sina = sina;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
