package com.zenvirix.woyaojiu.base.account.ui;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.base.account.adapter.BankListAdapter;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerBankListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表部分
 */
public class AccountManagerBankListActivity extends HHBaseListViewActivity<AccountManagerBankListModel> {

    @Override
    protected BaseAdapter createAdapter(List<AccountManagerBankListModel> list) {
        return new BankListAdapter(getPageContext(), list);
    }

    @Override
    protected List<AccountManagerBankListModel> getListDataInThread(int pageIndex) {
        String result = AccountApi.getBankList(pageIndex);
        return ModelParser.parseList("code", "result", AccountManagerBankListModel.class, result, true);
    }

    @Override
    protected void onItemClicked(int position) {
        Intent data = new Intent();
        data.putExtra("model", (Serializable) getPageDataList().get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void initPageParams() {
        setPageTitle(R.string.choose_bank);
    }

    @Override
    protected int getPageSize() {
        return 30;
    }
}
