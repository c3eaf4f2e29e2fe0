/*
 * Describes one picture of a goods item on the detail page by a photo id and three image
 * addresses. It serves two interfaces at once: HHSmallBigImageImp through the camel-case getters
 * and CommonGalleryImageImp through getId, with both sets of getters reading the same four fields.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.woyaojiu.base.gallery.CommonGalleryImageImp;

import java.io.Serializable;

/**
 * 商品详情中商品图片Model
 */
public class ShopsGoodsGalleryListModel implements HHSmallBigImageImp, CommonGalleryImageImp, Serializable {
    private String photo_id;
    private String source_img;
    private String thumb_img;
    private String big_img;

    /**
     * The gallery id is photo_id, so two entries with the same photo_id report the same id.
     */
    @Override
    public String getId() {
        return getPhoto_id();
    }

    @Override
    public String getSourceImage() {
        return getSource_img();
    }

    @Override
    public String getThumbImage() {
        return getThumb_img();
    }

    @Override
    public String getBigImage() {
        return getBig_img();
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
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

    /**
     * Falls back to nothing: a null thumb_img gives a null default even when the other addresses
     * exist.
     */
    @Override
    public String getDefaultImage() {
        return getThumbImage();
    }
}
