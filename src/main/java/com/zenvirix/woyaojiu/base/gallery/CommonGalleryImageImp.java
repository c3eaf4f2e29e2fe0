/*
 * Read-only view of one gallery image, consumed by CommonGalleryImgAdapter.
 */
package com.zenvirix.woyaojiu.base.gallery;

/**
 * 图片列表里一张图片的id和原图、缩略图、大图地址
 */
public interface CommonGalleryImageImp {
    String getId();

    String getSource_img();

    String getThumb_img();

    String getBig_img();
}
