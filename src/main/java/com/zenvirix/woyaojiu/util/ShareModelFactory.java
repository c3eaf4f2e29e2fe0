/*
 * Builds an HHShareModel, using app string resources for any empty title, description or link. A
 * non-empty image URL sets the image URL and a non-null bitmap sets the thumbnail, and both may be
 * set together.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.R;

/**
 * 构造HHShareModel的工厂类
 */
public class ShareModelFactory {
    public static HHShareModel createShareModel(Context context, String title,
                                                String description, String link, String imageUrl, Bitmap bitmap) {
        HHShareModel model = new HHShareModel();
        model.setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.shop_share_title) : title);
        model.setDescription(TextUtils.isEmpty(description) ? context.getString(R.string.shop_share_description) : description);
        model.setLinkUrl(TextUtils.isEmpty(link) ? context.getString(R.string.shop_share_url) : link);
        if (!TextUtils.isEmpty(imageUrl)) {
            model.setImageUrl(imageUrl);
        }
        if (bitmap != null) {
            model.setThumpBitmap(bitmap);
        }
        // Only when there is neither an image URL nor a bitmap is the bundled share_logo drawable
        // decoded as the thumbnail.
        if (TextUtils.isEmpty(imageUrl) && null == bitmap) {
            model.setThumpBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo));
        }
        return model;
    }
}
