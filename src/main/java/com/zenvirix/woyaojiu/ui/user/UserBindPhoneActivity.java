/*
 * Lets the user change the bound phone number by entering the new number, a verification code and
 * a new password. bindPhone checks the inputs and runs BindPhoneTask on a new thread, and
 * processHandlerMsg handles the result. On success the session is dropped and the login screen
 * opens in a new task, with the new number stored as login_name. What 100 shows the error.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.RequestLauncher;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

public class UserBindPhoneActivity extends HHBaseActivity implements View.OnClickListener {
	private EditText phoneEdit, codeEdit;
	private TextView sendCodeButton, submitButton, passwordView;

	@Override
	public void processHandlerMsg(Message msg) {
		// Dismissed first, so both success and failure close the progress dialog shown by
		// bindPhone.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
			case 0:
				ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
				/**
				 * 重新登录,手机号变换
				 */
				//成功后,通知栏清除
				NotificationManager manager = (NotificationManager) getPageContext().getSystemService(NOTIFICATION_SERVICE);
				// After the number change, all notifications are cleared and the stored user info
				// and password are wiped, so the user must log in again.
				manager.cancelAll();
				UserPrefs.clearUserInfo(getPageContext());
				UserPrefs.putPref(getPageContext(),"password", "");
				UserPrefs.putPref(getPageContext(), "login_name", phoneEdit.getText().toString().trim());
				Intent login = new Intent(getPageContext(), UserLoginActivity.class);
				// NEW_TASK together with CLEAR_TASK removes every activity of the old session from
				// the back stack before the login screen starts.
				login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				login.putExtra("is_just_main", true);
				startActivity(login);
				finish();
				break;
			case 100:
				if (-1 == msg.arg1) {
					ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
				} else {
					ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 提交绑定
	 */
	private void bindPhone() {
		String phone = phoneEdit.getText().toString().trim();// 手机号
		String code = codeEdit.getText().toString().trim();// 验证码

		String password = passwordView.getText().toString().trim();// 密码
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.user_enter_mobile);
			return;
		}
		// Only numbers shorter than 11 characters are rejected here. For example, 10 digits fails,
		// while longer input passes on to the code check.
		if (phone.length() < 11) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.user_enter_correct_mobile_number);
			return;
		}
		if (TextUtils.isEmpty(code)) {
			ToastUtil.getInstance().showToast(getPageContext(),
					R.string.phone_number_authorization_code);
			return;
		}
		if (TextUtils.isEmpty(password)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.please_enter_new_password);
			return;
		}

		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.hh_loading);
		new Thread(new BindPhoneTask(this, password, code, phone)).start();
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_bind_phone, null);
		phoneEdit = findView(view, R.id.et_bind_phone_number);
		codeEdit = findView(view, R.id.et_bind_phone_code);
		sendCodeButton = findView(view, R.id.tv_bind_phone_send_code);
		passwordView = findView(view, R.id.et_bind_phone_new_password);
		submitButton = findView(view, R.id.tv_bind_phone_save);
		return view;
	}

	@Override
	public void initListeners() {
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void initValues() {
		setPageTitle(R.string.modify_phone_number);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_bind_phone_send_code:
				String phone = phoneEdit.getText().toString().trim();
				// The code is requested for the number as typed, with type "4". Unlike bindPhone,
				// no length check is done here.
				RequestLauncher.startRequestWithView(getPageContext(), phone, "4", sendCodeButton);
				break;
			case R.id.tv_bind_phone_save:
				bindPhone();
				break;

			default:
				break;
		}
	}

}
