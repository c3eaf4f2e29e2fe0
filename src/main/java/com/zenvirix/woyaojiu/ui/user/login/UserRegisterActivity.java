/*
 * Registration screen: the user requests an SMS code, fills in phone, code and a password twice,
 * and must tick the agreement box; submit checks these in order and starts a RegisterTask thread.
 * initValues styles the agreement line and makes it clickable through AgreementSpan. On a success
 * message the screen opens UserLoginActivity with the phone as login_name and finishes, so the
 * login screen shows the new account prefilled.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.RequestLauncher;
import com.zenvirix.woyaojiu.util.StatusBarUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

public class UserRegisterActivity extends HHBaseActivity implements View.OnClickListener {

    private LinearLayout rootLayout;
    private ImageView backImageView;
    private EditText phoneEdit, codeEdit, passwordEdit, againPasswordEdit;
    private TextView getCodeView, agreementView, registerView, loginView;
    private CheckBox agreeCheckView;
    /**
     * Set by RegisterTask from result.user_id on its worker thread before the reply message is
     * posted.
     */
    String userId;
    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_register, null);
        rootLayout = findView(view, R.id.ll_ar_root);
        backImageView = findView(view, R.id.iv_ar_back);
        phoneEdit = findView(view, R.id.et_ar_phone);
        codeEdit = findView(view, R.id.et_ar_code);
        getCodeView = findView(view, R.id.tv_ar_get_code);
        passwordEdit = findView(view, R.id.et_ar_password);
        againPasswordEdit = findView(view, R.id.et_ar_again_password);
        agreeCheckView = findView(view, R.id.cb_ar_agree);
        agreementView = findView(view, R.id.tv_ar_agreement);
        registerView = findView(view, R.id.tv_ar_register);
        loginView = findView(view, R.id.tv_ar_login);
        return view;
    }

    @Override
    public void initListeners() {
        backImageView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        loginView.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        StatusBarUtils.applyStatusBarStyle(getWindow());
        getBaseTopLayout().removeAllViews();
        // From character index 6 to the end, the text gets the theme color and the click span;
        // with a 20-character string, characters 6 through 19 are styled. Both spans end at the
        // same point because the builder copies agreementStr. The string must be at least 6
        // characters long, or setSpan throws.
        String agreementStr = getString(R.string.register_agree);
        SpannableStringBuilder style = new SpannableStringBuilder(agreementStr);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getPageContext(), R.color.theme_color)), 6, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AgreementSpan(this), 6, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to AgreementSpan.onClick.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(style);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ar_back:
                finish();
                break;
            // Passes "1" as the type argument, where the forgot-password screen passes "3"; the
            // phone is sent trimmed, without submit's checks.
            case R.id.tv_ar_get_code:
                String phone = phoneEdit.getText().toString().trim();
                RequestLauncher.startRequestWithView(getPageContext(), phone, "1", getCodeView);
                break;
            case R.id.tv_ar_register:
                submit();
                break;
            case R.id.tv_ar_login:
                startActivity(new Intent(getPageContext(), UserLoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交注册
     */
    private void submit() {
        // Checks run in order and stop at the first failure with one toast: the phone needs at
        // least 11 trimmed characters, the SMS code must be non-empty, and both passwords need at
        // least 6 characters and must be equal.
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
        // The agreement check comes last, so an unchecked box is reported only once every field is
        // valid.
        if (!agreeCheckView.isChecked()) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.need_agree_user_agreement);
            return;
        }
        // The client id from prefs is sent as the token; the dialog shown next is dismissed first
        // thing in processHandlerMsg.
        String token = UserPrefs.getClientId(getPageContext());
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.registering, false);
        new Thread(new RegisterTask(this, phone, code, password, token)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // The phone field is read again when the reply arrives and handed on as
                // login_name, which UserLoginActivity.initValues prefers over the saved login
                // name.
                Intent intent = new Intent(getPageContext(), UserLoginActivity.class);
                intent.putExtra("login_name", phoneEdit.getText().toString().trim());
                startActivity(intent);
                finish();
                break;
            case 100:
                // When arg1 is -1, a generic unknown-error string is shown instead of the server
                // text.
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
