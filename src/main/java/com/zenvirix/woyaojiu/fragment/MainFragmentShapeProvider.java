/*
 * Banner holder factory. Each call returns a new UrlImageHolder that draws URL images as
 * rectangles, with the square share-product drawable as its placeholder. The stored fragment is
 * never read.
 */
package com.zenvirix.woyaojiu.fragment;

import com.zenvirix.huahansoftcustomviewutils.banner.holder.HolderCreator;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.banner.UrlImageHolder;
import com.zenvirix.woyaojiu.image.ImageLoader;

class MainFragmentShapeProvider implements HolderCreator {
	final MainFragment fragment;

	MainFragmentShapeProvider(final MainFragment mainFragment) {
		this.fragment = mainFragment;
	}

	@Override
	public UrlImageHolder createHolder() {
		return new UrlImageHolder(ImageLoader.ImageShape.RECTANGLE, R.drawable.pic_share_product_square);
	}
}
