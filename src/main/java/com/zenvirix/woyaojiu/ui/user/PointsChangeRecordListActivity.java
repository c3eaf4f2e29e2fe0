/*
 * Shows the current user's points change records in a paged, refreshable list built on
 * HHBaseRefreshListViewActivity. For each page the base class calls getListDataInThread, which
 * queries the server with the stored user id and the page number. It parses the reply into
 * PointChangeListModel items, which are shown through the adapter made in createAdapter.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.os.Message;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.PointsChangeRecordListAdapter;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.PointChangeListModel;

import java.util.List;

public class PointsChangeRecordListActivity extends
		HHBaseRefreshListViewActivity<PointChangeListModel> {
	private PointsChangeRecordListAdapter adapter;
	@Override
	public void processHandlerMsg(Message msg) {
		super.processHandlerMsg(msg);
	}

	@Override
	public boolean initOnCreate() {
		// Tapping the no-data view runs PointsRecordRetryListener with this activity.
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new PointsRecordRetryListener(this), false);
		return super.initOnCreate();
	}

	@Override
	public void initValues() {
		super.initValues();
		getPageListView().setDividerHeight(0);
	}

	@Override
	protected BaseAdapter createAdapter(List list) {
		adapter = new PointsChangeRecordListAdapter(getPageContext(), list);
		return adapter;
	}

	@Override
	protected List getListDataInThread(int page) {
		// Runs off the main thread, so it must not touch views. The page number is passed in by
		// the base class.
		return ModelParser.parseList(
				PointChangeListModel.class,
				ServerApi.getPointChangeRecords(UserPrefs.getUserId(getPageContext()),
						page));
	}



	@Override
	protected void onItemClicked(int position) {

	}

	@Override
	protected void initPageParams() {
		setPageTitle(R.string.points_change_record);
	}

	@Override
	protected int getPageSize() {
		// Each page holds 30 records.
		return 30;
	}
}
