/*
 * Retry handler that ShopTaskListFragment sets on its NODATA view; a click switches the fragment
 * back to the LOADING state.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class TaskListRetryListener implements View.OnClickListener {

	final ShopTaskListFragment fragment;
	
	TaskListRetryListener(ShopTaskListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.changeLoadState(HHLoadState.LOADING);
	}
}
