package com.zenvirix.woyaojiu.base.account.ui;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;

/**
 * 钱包类
 */
public class AccountWalletMainActivity extends HHBaseDataActivity implements View.OnClickListener{
	/**
	 * 控件
	 */
	private ImageView backButton;
	private TextView balanceText,rechargeButton,withdrawButton,detailButton,managerButton;
	/**
	 * 变量
	 */
	String balance = "", statusText = "";

	private void loadWalletData() {
		new Thread(new WalletMainLoadTask(this)).start();
	}

	private void showBalance() {
		balanceText.setText(balance);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(this);
		rechargeButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		managerButton.setOnClickListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.my_wallet);
		return false;
	}

	@Override
	public void initValues() {
		getBaseTopLayout().removeAllViews();
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_account_wallet_main, null);
		backButton = findView(view, R.id.iv_back);
		balanceText=findView(view,R.id.tv_awm_balance);
		rechargeButton=findView(view,R.id.tv_awm_recharge);
		withdrawButton=findView(view,R.id.tv_awm_withdraw);
		detailButton=findView(view,R.id.tv_awm_detail);
		managerButton=findView(view,R.id.tv_awm_account);
		return view;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_awm_recharge:
			startActivityForResult(new Intent(getPageContext(),AccountRechargeActivity.class),10);
			break;
		case R.id.tv_awm_withdraw:
			startActivityForResult(new Intent(getPageContext(),AccountWithDrawActivity.class),11);
			break;
		case R.id.tv_awm_detail:
			startActivity(new Intent(getPageContext(),AccountDetailListActivity.class));
			break;
		case R.id.tv_awm_account:
			startActivity(new Intent(getPageContext(),AccountManagerListActivity.class));
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("", "requestCode=="+requestCode+"resultCode=="+resultCode+"RESULT_OK==-1");
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 10:
			case 11:
			case 12:
			case 13:
				loadWalletData();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onPageLoad() {
		loadWalletData();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		switch (msg.what) {
		case 0:
			switch (msg.arg1) {
			case -1:
				changeLoadState(HHLoadState.FAILED);
				break;
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				showBalance();
				break;
			default:
				changeLoadState(HHLoadState.FAILED);
				break;
			}
			break;
		}

	}
}
