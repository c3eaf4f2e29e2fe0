package com.zenvirix.woyaojiu.base.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.model.WxRechargeModel;
import com.zenvirix.woyaojiu.base.pay.platform.PayResultChecker;
import com.zenvirix.woyaojiu.base.pay.platform.WxPayManager;
import com.zenvirix.woyaojiu.util.AppUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 充值
 */
public class AccountRechargeActivity extends HHBaseActivity {

	/**
	 * 布局控件
	 */
	private EditText amountEdit;
	private RadioButton wxRadio, alipayRadio;
	private TextView submitView;
	private RadioGroup payTypeGroup;
	/**
	 * 变量
	 */
	String orderSn;
	WxRechargeModel rechargeModel;
	String errorText;
	private PayResultReceiver payResultReceiver;
	private LocalBroadcastManager localBroadcastManager;

	private class PayResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ToastUtil.getInstance().dismissProgressDialog();
			if ("meet_pay_state_success".equals(intent.getAction())) {
				AccountRechargeActivity.this.setResult(RESULT_OK);
				finish();
			} else if ("meet_pay_state_cancel".equals(intent.getAction())) {
				ToastUtil.getInstance().showToast(context, R.string.pay_state_cancel);
			} else {
				ToastUtil.getInstance().showToast(context, R.string.pay_state_failed);
			}
		}
	}

	String payType = "";

	final void submitRecharge() {
		final String userId = UserPrefs.getUserId(getPageContext());
		final String orderAmount = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(orderAmount)) {
			// 输入金额不能为空
			ToastUtil.getInstance().showToast(getPageContext(), R.string.please_input_recharge_amount);
			return;
		}
		float recharge = NumberUtils.parseFloatOrDefault(orderAmount, 0.0F);
		if (recharge <= 0) {
			// 请输入正确的金额
			ToastUtil.getInstance().showToast(getPageContext(), R.string.please_input_right_amount);
			return;
		}
		if (alipayRadio.isChecked()) {
			payType = "1";
		} else {
			payType = "2";
		}
		if ("1".equals(payType)) {
			if (!AppUtils.isAlipayInstalled(getPageContext())) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.alipay_not_installed);
				return;
			}
		} else if ("2".equals(payType)) {
			if (!AppUtils.isWeChatInstalled(getPageContext())) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.wechat_not_installed);
				return;
			}
		}
		new Thread(new RechargePayTask(this, userId, orderAmount)).start();
	}

	private void registerPayReceiver() {
		localBroadcastManager = LocalBroadcastManager.getInstance(getPageContext());
		payResultReceiver = new PayResultReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("meet_pay_state_success");
		filter.addAction("meet_pay_state_cancel");
		filter.addAction("meet_pay_state_failed");
		localBroadcastManager.registerReceiver(payResultReceiver, filter);
	}

	private void unregisterPayReceiver() {
		if (payResultReceiver != null && localBroadcastManager != null) {
			localBroadcastManager.unregisterReceiver(payResultReceiver);
		}
	}

	@Override
	public void initListeners() {
		submitView.setOnClickListener(new RechargeClickListener(this));
	}

	@Override
	public void initValues() {
		setPageTitle(R.string.recharge);
		AppUtils.setDecimalFilter(amountEdit, 2, 10);
		registerPayReceiver();
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_account_recharge, null);
		amountEdit = findView(view, R.id.edt_ar_amount);
		payTypeGroup = findView(view, R.id.rg_ar_paytype);
		wxRadio = findView(view, R.id.rb_ar_wx);
		alipayRadio = findView(view, R.id.rb_ar_alipay);
		submitView = findView(view, R.id.tv_ar_submit);
		return view;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterPayReceiver();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			switch (msg.arg1) {
			case 100:
				switch (payType) {
				case "1":
					PayResultChecker.startAlipay(this, getHandler(), orderSn);
					break;
				case "2":
					if (rechargeModel!=null) {
						WxPayManager.getInstance(getPageContext()).startWxPay(getPageContext(),rechargeModel);
					} else {
						ToastUtil.getInstance().showToast(getPageContext(), R.string.pay_state_failed);
					}
					break;
				}
				break;
			case -1:
				ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
				break;
			default:
				ToastUtil.getInstance().showToast(getPageContext(), errorText);
				break;
			}
			break;
		case 10000:
			boolean flag=PayResultChecker.isPaySuccess((String)msg.obj);
			if (flag) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}
}
