/*
 * Builds and fills one banner page that shows an image's thumbnail. createView inflates the page
 * and keeps its ImageView, which updateView later loads into.
 */
package com.zenvirix.woyaojiu.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;

public class BannerImageHolder implements com.zenvirix.huahansoftcustomviewutils.pager.holder.PageHolder<HHSmallBigImageImp> {
	//图片
	private ImageView imageView;

	@Override
	public View createView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.banner_image_item, null);
		// The ImageView is held in a field so updateView can reach it, so createView must run
		// before updateView on the same holder.
		imageView = view.findViewById(R.id.iv_banner_image_item);
		return view;
	}

	@Override
	public void updateView(Context context, int position, HHSmallBigImageImp data) {
		// Only the thumbnail address is loaded; nopic serves as both placeholder and error image.
		ImageLoader.getInstance().loadImage(context, R.drawable.nopic, data.getThumbImage(), imageView);
	}
}
