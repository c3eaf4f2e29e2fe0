/*
 * Wraps Glide behind one shared instance to load images into views as plain, resized,
 * rounded-corner or circular bitmaps, and opens the full-screen image browser for a list of
 * images. Each load method uses the caller's drawable as placeholder and error image when it is
 * above 0, and nopic otherwise. Loads run only when called on the main thread and print any
 * exception instead of passing it on.
 */
package com.zenvirix.woyaojiu.image;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.util.Util;
import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.ImageBrowerActivity;

import java.util.ArrayList;

/**
 * 描述:glide图片加载
 */
public class ImageLoader {

    //单例ImageLoader
    private static ImageLoader instance;

    //获取单例
    public static ImageLoader getInstance() {
        // Created on the first call and returned on every later call.
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * @param context          上下文
     * @param defultResourceId 加载失败的默认图片，如果小于等于0则为默认图片
     * @param url              加载图片的地址
     * @param view             显示图片的控件
     */
    public void loadImage(Context context, int defultResourceId, String url, ImageView view) {
        try {
            // Calls made off the main thread are skipped silently, with no image set.
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .error(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context          上下文
     * @param defultResourceId 加载失败的默认图片，如果小于等于0则为默认图片
     * @param url              加载图片的地址
     * @param view             显示图片的控件
     */
    public void loadRoundImage(Context context, int defultResourceId, String url, ImageView view) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .error(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .transform(new CenterCrop(context), new RoundTransformation(context))
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停未完成的任务
     *
     * @param context 上下文
     */
    public void pauseLoading(Context context) {
        if (Util.isOnBackgroundThread()) {
            Glide.with(context).pauseRequests();
        }
    }

    /**
     * @param context          上下文
     * @param defultResourceId 加载失败的默认图片，如果小于等于0则为默认图片
     * @param url              加载图片的地址
     * @param view             显示图片的控件
     * @param width            加载图片的宽度
     * @param height           加载图片的高度
     */
    public void loadImageResized(Context context, int defultResourceId, String url, ImageView view,
                                 int width, int height) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .override(width, height)
                        .error(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context          上下文
     * @param defultResourceId 加载失败的默认图片，如果小于等于0则为默认图片
     * @param url              加载图片的地址
     * @param view             显示图片的控件
     */
    public void loadCircleImage(Context context, int defultResourceId, String url, ImageView view) {
        try {
            if (Util.isOnMainThread()) {
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .error(defultResourceId > 0 ? defultResourceId : R.drawable.nopic)
                        .transform(new CenterCrop(context), new CircleTransformation(context))
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述:打开图片浏览器
     *
     * @param context  上下文
     * @param list     图片集合
     * @param position 当前显示的位置
     */
    public void openImageBrowser(Context context, ArrayList<? extends HHSmallBigImageImp> list, int position) {
        // The browser gets the default image, the list, the start position and the list size as
        // extras.
        Intent intent = new Intent(context, ImageBrowerActivity.class);
        intent.putExtra("flag_default_image_id", R.drawable.nopic);
        intent.putExtra("flag_image_list", list);
        intent.putExtra("flag_image_position", position);
        intent.putExtra("flag_image_length", list.size());
        context.startActivity(intent);
    }


    //图片的形状
    public enum ImageShape {
        RECTANGLE, //矩形
        ROUND,//圆角
        CIRCLE// 圆形
    }
}
