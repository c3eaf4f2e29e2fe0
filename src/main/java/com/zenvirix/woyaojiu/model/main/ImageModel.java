/*
 * Parsed holder of a single pop-up ad image url, read and written through plain accessors.
 */
package com.zenvirix.woyaojiu.model.main;

/**
 * 首页弹出的广告图片
 */
public class ImageModel {
    /**
     * 图片地址
     */
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
