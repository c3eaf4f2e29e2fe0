/*
 * Change-password page. submit checks the three fields in order, stops at the first failure with a
 * toast, then shows a progress dialog and starts PwdLoginEditThread with the old and new
 * passwords. The reply arrives in processHandlerMsg: what 0 means success and closes the page, and
 * what 100 means failure, with arg1 separating a network error from a server message.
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
 * 修改登录密码
 */
public class PwdLoginEditActivity extends HHBaseActivity implements View.OnClickListener {
    private EditText oldPwdEditText, newPwdEditText, newPwdAgainEditText;
    private TextView submitText;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_pwd_login_edit, null);
        oldPwdEditText = findView(view, R.id.et_set_login_pwd_old);
        newPwdEditText = findView(view, R.id.et_set_login_pwd_new);
        newPwdAgainEditText = findView(view, R.id.et_set_login_pwd_new_again);
        submitText = findView(view, R.id.tv_set_login_pwd_submit);
        return view;
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.missing_login_pwd_title);
    }

    @Override
    public void initListeners() {
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_set_login_pwd_submit) {
            submit();
        }
    }

    private void submit() {
        // All fields are trimmed, so surrounding spaces are neither counted nor sent.
        String oldPassword = oldPwdEditText.getText().toString().trim();
        String newPassword = newPwdEditText.getText().toString().trim();
        String again = newPwdAgainEditText.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.missing_input_old_pwd);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_enter_new_password);
            return;
        }
        // The length is checked after the trim: "abc12" fails at 5, while "abc123" passes. The old
        // password has no length rule.
        if (newPassword.length() < 6) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.password_length_must_greater_than_six);
            return;
        }
        // The confirmation is only compared, never checked for emptiness, so an empty confirmation
        // simply fails equals.
        if (!newPassword.equals(again)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.two_password_not_same);
            return;
        }
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
        new PwdLoginEditThread(this, oldPassword, newPassword).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Dismissed before the switch, so every message closes the dialog, including ones with
        // other what values.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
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
