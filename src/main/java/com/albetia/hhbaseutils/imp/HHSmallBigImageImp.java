/*
 * Gives the source, thumbnail, large and fallback image strings of one image.
 */
package com.albetia.hhbaseutils.imp;

/**
 * 有原图、缩略图和大图的图片
 */
public interface HHSmallBigImageImp {
    String getSourceImage();

    String getThumbImage();

    String getBigImage();

    String getDefaultImage();
}
