/*
 * Lists the user's withdrawal records through the paged refresh-list base class, which calls back
 * here for the adapter, each page's data and the page size.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.account.adapter.WithdrawRecordAdapter;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.WithDrawRecordModel;

import java.util.List;

/**
 * 用户提现记录页面
 */
public class UserWithDrawRecordListActivity extends HHBaseRefreshListViewActivity {

    @Override
    protected BaseAdapter createAdapter(List list) {
        return new WithdrawRecordAdapter(getPageContext(), list, 1);
    }

    @Override
    protected List getListDataInThread(int requestPage) {
        String userId = UserPrefs.getUserId(getPageContext());
        // Requests the given page for the current user and parses the JSON into record models,
        // which are handed back to the base class.
        String json = ServerApi.getWithdrawalsRecords(userId, requestPage);
        List<WithDrawRecordModel> recordModels = ModelParser.parseList(WithDrawRecordModel.class, json);
        return recordModels;
    }

    @Override
    protected void onItemClicked(int requestPage) {
    }

    @Override
    protected int getPageSize() {
        // 30 records per page, the same full-page size the wallet screen checks for.
        return 30;
    }

    @Override
    public void initValues() {
        super.initValues();
        getPageListView().setDividerHeight(0);
    }

    @Override
    protected void initPageParams() {
        setPageTitle(R.string.cash_record);
        // Clicking the no-data view puts the screen back into loading through RecordRetryListener.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new RecordRetryListener(this), false);
    }


}
