package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Message;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.base.account.adapter.WithdrawRecordAdapter;
import com.zenvirix.woyaojiu.model.user.WithDrawRecordModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.List;

/**
 * 我的账户详细
 */
public class AccountDetailListActivity extends HHBaseRefreshListViewActivity<WithDrawRecordModel> {
    private WithdrawRecordAdapter listAdapter;

    @Override
    protected void initPageParams() {
        setPageTitle(R.string.user_income_detail);
    }


    @Override
    protected BaseAdapter createAdapter(List<WithDrawRecordModel> list) {
        listAdapter = new WithdrawRecordAdapter(getPageContext(), list);
        return listAdapter;
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected List getListDataInThread(int pageIndex) {
        String userId = UserPrefs.getUserId(getPageContext());
        String accountType = "";
        String result = AccountApi.getAccountChangeFees(userId, accountType, pageIndex);
        return ModelParser.parseList(WithDrawRecordModel.class, result);
    }

    @Override
    protected int getPageSize() {
        return 30;
    }

    @Override
    public void processHandlerMsg(Message msg) {
        super.processHandlerMsg(msg);
    }
}
