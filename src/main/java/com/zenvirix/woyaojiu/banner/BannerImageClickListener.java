/*
 * Opens the full image browser when a banner page is tapped, starting at the tapped page's image
 * within the list given at construction.
 */
package com.zenvirix.woyaojiu.banner;

import android.content.Context;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.huahansoftcustomviewutils.banner.view.BannerView;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;

public class BannerImageClickListener implements BannerView.OnBannerClickListener {
	//图片集合
	private ArrayList<? extends HHSmallBigImageImp> imageList;
	//上下文
	private Context context;
	public BannerImageClickListener(Context context, ArrayList<? extends HHSmallBigImageImp> imageList) {
		this.context = context;
		this.imageList = imageList;
	}

	@Override
	public void onBannerClick(View view, int position) {
		// The whole list is passed along with the position so the browser can page through every
		// image, not only the tapped one.
		ImageLoader.getInstance().openImageBrowser(context, imageList, position);
	}
}
