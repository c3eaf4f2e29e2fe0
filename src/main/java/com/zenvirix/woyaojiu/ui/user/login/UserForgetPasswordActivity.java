/*
 * Password reset screen: the user requests an SMS code, enters phone, code and a new password
 * twice, and submit checks these locally before starting a ForgetPasswordTask thread. The task's
 * reply comes back through processHandlerMsg, which on success returns the trimmed phone to the
 * caller as the login_name extra with RESULT_OK. UserLoginActivity starts this screen for result
 * with request code 10 and uses that extra to refill its account field.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.RequestLauncher;
import com.zenvirix.woyaojiu.util.StatusBarUtils;

public class UserForgetPasswordActivity extends HHBaseActivity implements View.OnClickListener {

    private ImageView backImageView;
    private EditText phoneEdit, codeEdit, passwordEdit, againPasswordEdit;
    private TextView getCodeView, submitView;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_forget_password, null);
        backImageView = findView(view, R.id.iv_afp_back);
        phoneEdit = findView(view, R.id.et_afp_phone);
        codeEdit = findView(view, R.id.et_afp_code);
        getCodeView = findView(view, R.id.tv_afp_get_code);
        passwordEdit = findView(view, R.id.et_afp_password);
        againPasswordEdit = findView(view, R.id.et_afp_again_password);
        submitView = findView(view, R.id.tv_afp_submit);
        return view;
    }

    @Override
    public void initListeners() {
        backImageView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        StatusBarUtils.applyStatusBarStyle(getWindow());
        // Empties the base activity's top bar container; the inflated layout has its own back
        // image.
        getBaseTopLayout().removeAllViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_afp_back:
                finish();
                break;
            // The phone goes to RequestLauncher trimmed, without the checks submit applies; this
            // screen passes "3" as the second argument, where registration passes "1".
            case R.id.tv_afp_get_code:
                String phone = phoneEdit.getText().toString().trim();
                RequestLauncher.startRequestWithView(getPageContext(), phone, "3", getCodeView);
                break;
            case R.id.tv_afp_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void submit() {
        // Each check stops at the first failure with a toast, so only one problem is reported per
        // tap. The phone must have at least 11 characters after trimming, so a 10-character entry
        // is rejected.
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_user_phone);
            return;
        } else if (phone.length() < 11) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_correct_phone);
            return;
        }
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_get_sms_code);
            return;
        }
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_password);
            return;
        } else if (password.length() < 6) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.password_length_must_greater_than_six);
            return;
        }
        String againPassword = againPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(againPassword)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_password_again);
            return;
        } else if (againPassword.length() < 6) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.password_length_must_greater_than_six);
            return;
        }
        if (!password.equals(againPassword)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.two_password_not_same);
            return;
        }
        // The dialog stays up until processHandlerMsg dismisses it, which it does first for every
        // message; the request runs on a new thread so the network call stays off this one.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.submiting, false);
        new Thread(new ForgetPasswordTask(this, phone, code, password)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            // The phone field is read again here, so the returned login_name is whatever the field
            // holds when the reply arrives.
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                Intent intent = new Intent();
                intent.putExtra("login_name", phoneEdit.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            // When arg1 is -1, a generic unknown-error string replaces the server text.
            case 100:
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.unknow);
                }
            default:
                break;
        }
    }
}
