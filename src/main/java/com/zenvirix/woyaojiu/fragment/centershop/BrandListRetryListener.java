/*
 * Click handler that puts ShopDetailBrandListFragment back into the LOADING state, used as a retry
 * action on its load views.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class BrandListRetryListener implements View.OnClickListener {

	final ShopDetailBrandListFragment fragment;
	
	BrandListRetryListener(ShopDetailBrandListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.changeLoadState(HHLoadState.LOADING);
	}
}
