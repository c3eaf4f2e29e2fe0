package com.zenvirix.woyaojiu.base.account.ui;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.base.account.adapter.AccountListAdapter;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerListModel;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * 账户管理类
 */
public class AccountManagerListActivity extends HHBaseRefreshListViewActivity<AccountManagerListModel>
		implements View.OnClickListener, AdapterViewClickListener {
	private AccountListAdapter listAdapter;

	private boolean chooseMode;

	@Override
	public void adapterViewClick(int position, View v) {
		switch (v.getId()) {
		case R.id.tv_item_bank_default:
			String isDefault = getPageDataList().get(position).getIs_default();
			if (!"1".equals(isDefault)) {
				setDefaultAccount(position);
			}
			break;
		case R.id.tv_item_bank_set_default:
			String defaultValue = getPageDataList().get(position).getIs_default();
			if (!"1".equals(defaultValue)) {
				confirmDelete(position);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.account_default_no_delete);
			}
			break;
		}

	}

	@Override
	protected List<AccountManagerListModel> getListDataInThread(int pageIndex) {
		String result = AccountApi.getAccountList(UserPrefs.getUserId(getPageContext()), pageIndex);
		return ModelParser.parseList("code", "result", AccountManagerListModel.class, result, true);
	}

	@Override
	protected void onItemClicked(int position) {
		if (chooseMode) {
			Intent data = new Intent();
			data.putExtra("model", (Serializable) getPageDataList().get(position));
			setResult(RESULT_OK, data);
			finish();
		}

	}

	/**
	 * 删除账户方法
	 *
	 * @param position
	 */
	public void deleteAccount(int position) {
		String userAccountId = getPageDataList().get(position).getUser_account_id();
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.loading);
		new Thread(new AccountOperationTask(this,userAccountId, position)).start();
	}



	@Override
	public void initValues() {
		super.initValues();
		getPageListView().setDividerHeight(0);

	}

	/**
	 * 默认账户方法
	 *
	 * @param position
	 */
	public void setDefaultAccount(int position) {
		String userAccountId = getPageDataList().get(position).getUser_account_id();
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.loading, false);
		new Thread(new AccountListTask(this, userAccountId, position)).start();
	}


	/**
	 * 删除确认对话框
	 */
	public void confirmDelete(int position) {
		DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.delete_title),
				new AccountDeleteConfirmListener(this,position), new DialogDismissListener(this), true);
	}


	@Override
	protected void initPageParams() {
		setPageTitle(R.string.account_manager);
		Intent intent = getIntent();
		chooseMode = intent.getBooleanExtra("is_choose_account", false);
		com.albetia.hhbaseutils.manager.DefaultTopViewManager commonHeaderView = getTopManager();
		TextView rightTextview = commonHeaderView.getMoreTextView();
		rightTextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add, 0, 0, 0);
		rightTextview.setPadding(0, 0, 10, 0);
		commonHeaderView.getMoreLayout().setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 10) {
			onRefresh();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_cl_rightLayout:
			Intent intent = new Intent(getPageContext(), AccountAddActivity.class);
			startActivityForResult(intent, 10);
			break;
		}

	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		super.processHandlerMsg(msg);
		switch (msg.what) {
		case 0:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			onRefresh();
			break;

		case 1:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			onRefresh();
			break;
		case 100:
			if (msg.arg1 != -1) {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
			}
		}

	}

	@Override
	protected BaseAdapter createAdapter(List<AccountManagerListModel> list) {
		listAdapter = new AccountListAdapter(getPageContext(), list,chooseMode);
        return listAdapter;
	}

	@Override
	protected int getPageSize() {
		return 30;
	}
}
