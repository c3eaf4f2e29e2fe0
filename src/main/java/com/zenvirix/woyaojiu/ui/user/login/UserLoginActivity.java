/*
 * Login screen: initValues prefills the account from an incoming login_name extra or the saved
 * login name, and fills the password if one was remembered. login checks the fields and starts a
 * LoginTask thread, which stores the parsed LoginModel in loginModel and then posts a handler
 * message. On success, processHandlerMsg saves the model and the remembered password, then closes
 * the screen. The forgot-password screen is started for result with request code 10 and returns a
 * login_name that refills the account field.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.callback.listener.ResultListener;
import com.zenvirix.woyaojiu.model.LoginModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

public class UserLoginActivity extends HHBaseActivity implements View.OnClickListener, ResultListener {

    private LinearLayout loginLayout;
    private ImageView backImageView;
    private EditText accountEdit, passwordEdit;
    private CheckBox rememberCheckView;
    private TextView loginView, forgetPasswordView, registerView;
    /**
     * Written by LoginTask on its worker thread before it posts the reply; if it is null,
     * processHandlerMsg stops after the toast.
     */
    LoginModel loginModel;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_login, null);
        loginLayout = findView(view, R.id.ll_al_login);
        backImageView = findView(view, R.id.iv_al_back);
        accountEdit = findView(view, R.id.et_al_account);
        passwordEdit = findView(view, R.id.et_al_password);
        rememberCheckView = findView(view, R.id.cb_al_remember);
        loginView = findView(view, R.id.tv_al_login);
        forgetPasswordView = findView(view, R.id.tv_al_forget_password);
        registerView = findView(view, R.id.tv_al_register);
        return view;
    }

    @Override
    public void initListeners() {
        backImageView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        registerView.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        getBaseTopLayout().removeAllViews();
        String loginName;
        // An extra from the caller wins over stored prefs, and a stored login name of "0" or empty
        // counts as none. For example, after registration the new phone arrives as login_name and
        // is shown even if another account was saved.
        if (TextUtils.isEmpty(getIntent().getStringExtra("login_name"))) {
            if (!"0".equals(UserPrefs.getLoginName(getPageContext())) && !TextUtils.isEmpty(UserPrefs.getLoginName(getPageContext()))) {
                loginName = UserPrefs.getLoginName(getPageContext());
            } else {
                loginName = "";
            }
        } else {
            loginName = getIntent().getStringExtra("login_name");
        }
        accountEdit.requestFocus();
        accountEdit.setText(loginName);
        accountEdit.setSelection(loginName.length());
        // A non-empty saved password means remember was checked at the last successful login, so
        // the box is checked again; processHandlerMsg stores an empty string when it was not.
        String password = UserPrefs.getPref(getPageContext(), "password");
        if (!TextUtils.isEmpty(password)) {
            passwordEdit.setText(password);
            rememberCheckView.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_al_back:
                finish();
                break;
            case R.id.tv_al_login:
                login();
                break;
            case R.id.tv_al_forget_password:
                // Request code 10 is matched in onActivityResult to read the returned login_name.
                startActivityForResult(new Intent(getPageContext(), UserForgetPasswordActivity.class), 10);
                break;
            case R.id.tv_al_register:
                // Finishing here, and in UserRegisterActivity's login link, makes the two screens
                // replace each other rather than stack.
                startActivity(new Intent(getPageContext(), UserRegisterActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the forgot-password request updates the field; a back press
        // there finishes without setResult and leaves the account untouched.
        if (RESULT_OK == resultCode && requestCode == 10) {
            if (data != null) {
                String loginName = data.getStringExtra("login_name");
                accountEdit.requestFocus();
                accountEdit.setText(loginName);
                accountEdit.setSelection(loginName.length());
            }
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Same checks as registration, stopping at the first failure: the account needs at least
        // 11 trimmed characters and the password at least 6.
        String account = accountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_user_phone);
            return;
        } else if (account.length() < 11) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_correct_phone);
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
        // The stored client id travels with the credentials as the token argument.
        String token = UserPrefs.getClientId(getPageContext());
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.logining, false);
        new Thread(new LoginTask(this, account, password, token)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // If the reply yielded no LoginModel, success ends here without saving anything or
                // closing the screen.
                if (loginModel == null) {
                    return;
                }
                // The stored password is overwritten either way, so unchecking the box clears one
                // that was remembered before.
                if (rememberCheckView.isChecked()) {
                    UserPrefs.putPref(getPageContext(), "password", passwordEdit.getText().toString().trim());
                } else {
                    UserPrefs.putPref(getPageContext(), "password", "");
                }
                // The model gets the trimmed account from the field before
                // UserPrefs.saveLoginModel stores it.
                loginModel.setLogin_name(accountEdit.getText().toString().trim());
                UserPrefs.saveLoginModel(getPageContext(), loginModel);
                // Callers that set is_just_main get MainActivity started before this screen
                // finishes.
                if (getIntent().getBooleanExtra("is_just_main", false)) {
                    startActivity(new Intent(getPageContext(), MainActivity.class));
                }
                // Sends the local broadcast action up_goods to in-process receivers after every
                // successful login.
                Intent intent = new Intent("up_goods");
                LocalBroadcastManager.getInstance(getPageContext()).sendBroadcast(intent);
                setResult(RESULT_OK);
                finish();
                break;

            case 100:
                // When arg1 is -1, a generic unknown-error string replaces the server text.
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
