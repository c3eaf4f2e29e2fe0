/*
 * Click handler holding a comment's image list and one index. A click opens the image browser,
 * using the layout's context, starting at that index. The row-specific subclasses share this
 * behavior unchanged.
 */
package com.zenvirix.woyaojiu.view;

import android.view.View;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;

/**
 * 点击评论里的一张图片,从这张开始浏览全部图片
 */
class GallerySingleRowClickListener implements View.OnClickListener {
    final CommentGalleryLayout layout;
    final ArrayList<? extends HHSmallBigImageImp> images;
    final int position;

    GallerySingleRowClickListener(CommentGalleryLayout layout, ArrayList<? extends HHSmallBigImageImp> images, int position) {
        this.layout = layout;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageLoader.getInstance().openImageBrowser(layout.getContext(), images, position);
    }
}
