/*
 * Pay-password page. It requires a non-empty login password and a pay password of exactly six
 * digits that matches its confirmation. It then starts PwdPaySetThread, passing only this page,
 * whose EditText fields are package-visible. The reply arrives in processHandlerMsg: what 1 is
 * success and returns RESULT_OK to the caller, and what 100 is failure.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;

/**
 * 设置/修改支付密码:验证登录密码后设置6位数字的支付密码,成功后返回RESULT_OK
 */
public class PwdPaySetActivity extends HHBaseActivity implements View.OnClickListener {
    EditText loginPwdEditText, payPwdEditText, confirmPwdEditText;
    private TextView submitText;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_pwd_pay_set, null);
        loginPwdEditText = findView(view, R.id.et_set_login_pwd);
        payPwdEditText = findView(view, R.id.et_set_pay_pwd_pay_pwd);
        confirmPwdEditText = findView(view, R.id.et_set_pay_pwd_pay_pwd_again);
        submitText = findView(view, R.id.tv_set_pay_pwd_submit);
        return view;
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.missing_pay_pwd_title);
    }

    @Override
    public void initListeners() {
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_set_pay_pwd_submit) {
            submit();
        }
    }

    private void submit() {
        String loginPassword = loginPwdEditText.getText().toString().trim();
        // Trimmed, so " 123456 " is accepted as 123456.
        String payPassword = payPwdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(loginPassword)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_password);
            return;
        }
        // 支付密码在密码键盘上输入,所以必须是6位数字
        if (!payPassword.matches("\\d{6}")) {
            // matches tests the whole string, so "12345", "1234567" and "12a456" all fail.
            ToastUtil.getInstance().showToast(getPageContext(), R.string.missing_pay_pwd_six_digits);
            return;
        }
        // The confirmation is read and trimmed here. An empty confirmation fails equals.
        if (!payPassword.equals(confirmPwdEditText.getText().toString().trim())) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.two_password_not_same);
            return;
        }
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
        new PwdPaySetThread(this).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Dismissed for every message, before the switch.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 1:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // Set before finish so the starting page receives RESULT_OK. Leaving without
                // success keeps the default result.
                setResult(RESULT_OK);
                finish();
                break;
            case 100:
                if (msg.arg1 == -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                }
                break;
            default:
                break;
        }
    }
}
