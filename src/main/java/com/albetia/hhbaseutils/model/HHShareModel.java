/*
 * Carries the content of one share: title, description, link, an image string, an in-memory
 * thumbnail and one type code per platform. Being Serializable, it can be passed as an Intent
 * extra, but the receiver then gets null from getThumpBitmap and has only the strings and type
 * codes. All fields are set through setters after construction, with no checks, so any string may
 * be null.
 */
package com.albetia.hhbaseutils.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、链接、图片地址或缩略图
 */
public class HHShareModel implements Serializable {
    private String title;
    private String description;
    private String linkUrl;
    private String imageUrl;
    // Bitmap不能序列化，随Intent传递时丢失
    private transient Bitmap thumpBitmap;
    /**
     * Each share type code is 0 when never set.
     */
    private int wxShareType;
    // 0:QQ好友(QqShareApiTask) 1:QQ空间(QqShareTask)
    private int qqShareType;
    private int sinaShareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getThumpBitmap() {
        return thumpBitmap;
    }

    public void setThumpBitmap(Bitmap thumpBitmap) {
        this.thumpBitmap = thumpBitmap;
    }

    public int getWxShareType() {
        return wxShareType;
    }

    public void setWxShareType(int wxShareType) {
        this.wxShareType = wxShareType;
    }

    public int getQqShareType() {
        return qqShareType;
    }

    public void setQqShareType(int qqShareType) {
        this.qqShareType = qqShareType;
    }

    public int getSinaShareType() {
        return sinaShareType;
    }

    public void setSinaShareType(int sinaShareType) {
        this.sinaShareType = sinaShareType;
    }
}
