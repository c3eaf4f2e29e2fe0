/*
 * Describes one comment picture by an id and three image address strings. It exposes them through
 * HHSmallBigImageImp so image code can ask for the thumb, source or big version, and Serializable
 * lets it be written with Java serialization.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;

import java.io.Serializable;

/**
 * 评论图片Model
 */
public class ShopsGalleryModel implements HHSmallBigImageImp, Serializable {
    private String gallery_id;
    private String source_img;
    private String thumb_img;
    private String big_img;

    /**
     * Each interface getter returns the raw field, the same value as the matching underscore
     * getter below.
     */
    @Override
    public String getThumbImage() {
        return thumb_img;
    }

    @Override
    public String getSourceImage() {
        return source_img;
    }

    @Override
    public String getBigImage() {
        return big_img;
    }

    public String getGallery_id() {
        return gallery_id;
    }

    public void setGallery_id(String gallery_id) {
        this.gallery_id = gallery_id;
    }

    public String getSource_img() {
        return source_img;
    }

    public void setSource_img(String source_img) {
        this.source_img = source_img;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    /**
     * The default is the thumbnail, so a null thumb_img gives a null default even when source_img
     * or big_img are set.
     */
    @Override
    public String getDefaultImage() {
        return getThumbImage();
    }
}
