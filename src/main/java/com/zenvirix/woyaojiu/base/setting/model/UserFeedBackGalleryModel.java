package com.zenvirix.woyaojiu.base.setting.model;

import com.zenvirix.woyaojiu.base.gallery.CommonGalleryImageImp;

/**
 * 用户选择的本地图片;big_img为"add"时是添加按钮
 */
public class UserFeedBackGalleryModel implements CommonGalleryImageImp {
    private String id;
    private String source_img;
    private String thumb_img;
    private String big_img;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSource_img() {
        return source_img;
    }

    public void setSource_img(String source_img) {
        this.source_img = source_img;
    }

    @Override
    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    @Override
    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }
}
