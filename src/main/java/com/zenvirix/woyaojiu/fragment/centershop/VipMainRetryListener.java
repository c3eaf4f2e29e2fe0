/*
 * Retry handler that VipMainShopFragment sets on its NODATA view; a click switches the fragment
 * back to the LOADING state.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class VipMainRetryListener implements View.OnClickListener {

	final VipMainShopFragment fragment;
	
	VipMainRetryListener(VipMainShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.changeLoadState(HHLoadState.LOADING);
	}
}
