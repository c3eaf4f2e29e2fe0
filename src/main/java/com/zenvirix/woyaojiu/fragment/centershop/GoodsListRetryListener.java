/*
 * Retry handler that ShopDetailGoodsListFragment installs on its NODATA load view; a click
 * switches the fragment back to the LOADING state.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class GoodsListRetryListener implements View.OnClickListener {

	final ShopDetailGoodsListFragment fragment;
	
	GoodsListRetryListener(ShopDetailGoodsListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.changeLoadState(HHLoadState.LOADING);
	}
}
