/*
 * Holder of the title, text, link and image that AboutUsActivity passes to the share dialog. It
 * has no setters.
 */
package com.zenvirix.woyaojiu.base.setting.model;

/**
 * 分享应用的信息
 */
public class ShareModel {
    private String share_title;
    private String share_content;
    private String share_url;
    private String share_img;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }
}
