/*
 * Builds and fills one banner page from an image address, using the shape and fallback drawable
 * fixed at construction. createView inflates the page and keeps its ImageView; updateView then
 * loads the address into it.
 */
package com.zenvirix.woyaojiu.banner;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;

public class UrlImageHolder implements com.zenvirix.huahansoftcustomviewutils.pager.holder.PageHolder<String> {

    private ImageView imageView;

    /**
     * Only ROUND changes the loading path; RECTANGLE and CIRCLE both load a plain image.
     */
    private ImageLoader.ImageShape shape;

    /**
     * Used as placeholder and error image; ImageLoader swaps any value of 0 or below for its own
     * default.
     */
    private int drawableRes;

    public UrlImageHolder(ImageLoader.ImageShape shape, @DrawableRes int drawableRes) {
        this.shape = shape;
        this.drawableRes = drawableRes;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_image_item, null);
        imageView = view.findViewById(R.id.iv_banner_image_item);
        return view;
    }

    @Override
    public void updateView(Context context, int position, String data) {
        // Rounded corners come from loadRoundImage; every other shape falls through to loadImage.
        if (shape == ImageLoader.ImageShape.ROUND) {
            ImageLoader.getInstance().loadRoundImage(context, drawableRes, data, imageView);
        } else {
            ImageLoader.getInstance().loadImage(context, drawableRes, data, imageView);
        }
    }
}
