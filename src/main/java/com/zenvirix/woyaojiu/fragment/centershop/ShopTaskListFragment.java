/*
 * Task list page on HHBaseRefreshListViewFragement. It loads pages of tasks for the "type"
 * argument through MerchantRequest.getTaskList, shows them with ShopTaskListAdapter and opens
 * TaskInfoActivity with the task id of a tapped row. The base top layout is emptied, and the
 * NODATA view retries by going back to LOADING.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.frag.HHBaseRefreshListViewFragement;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.adapter.merchant.ShopTaskListAdapter;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopTaskListModel;
import com.zenvirix.woyaojiu.ui.merchant.TaskInfoActivity;

import java.util.List;

public class ShopTaskListFragment extends
		HHBaseRefreshListViewFragement<ShopTaskListModel> {

	@Override
	protected BaseAdapter createAdapter(List<ShopTaskListModel> list) {
		return new ShopTaskListAdapter(getPageContext(), list);
	}

	@Override
	protected List<ShopTaskListModel> getListDataInThread(int page) {
		// The type is read again on every page load, so the fragment's arguments must be set and
		// hold "type" before the first load.
		String type = getArguments().getString("type");
		String json = MerchantRequest.getTaskList(type, page);
		return ModelParser.parseList(ShopTaskListModel.class, json);
	}

	@Override
	protected void onItemClicked(int position) {
		Intent intent = new Intent(getPageContext(), TaskInfoActivity.class);
		intent.putExtra("task_id", getPageDataList().get(position).getTask_id());
		startActivity(intent);
	}

	@Override
	protected void initPageParams() {
		getBaseTopLayout().removeAllViews();
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new TaskListRetryListener(this), false);
	}

	@Override
	protected int getPageSize() {
		return 0;
	}

	
}
