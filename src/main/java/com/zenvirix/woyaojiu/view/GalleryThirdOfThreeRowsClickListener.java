/*
 * Behaves exactly like its parent: the layout, the images and the start position are passed to
 * GallerySingleRowClickListener, which does all the work.
 */
package com.zenvirix.woyaojiu.view;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;

import java.util.ArrayList;

/**
 * 多行图片中的一张,点击时与单行相同
 */
class GalleryThirdOfThreeRowsClickListener extends GallerySingleRowClickListener {

    GalleryThirdOfThreeRowsClickListener(CommentGalleryLayout layout, ArrayList<? extends HHSmallBigImageImp> images, int position) {
        super(layout, images, position);
    }
}
