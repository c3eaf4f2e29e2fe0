/*
 * Collects the holder name, the account number, a verification code and, for bank cards, a bank
 * chosen from a list, then submits them as a new withdrawal account. initValues reads the account
 * type from the arguments and adapts the hint and the bank field. onClick opens the bank list,
 * requests a code or starts submit. submit validates on the UI thread and sends the request on a
 * new thread. The reply comes back through the fragment handler, where processHandlerMsg closes
 * the progress dialog and either finishes the host activity with RESULT_OK or shows the error.
 */
package com.zenvirix.woyaojiu.base.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseFragment;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerBankListModel;
import com.zenvirix.woyaojiu.base.account.ui.AccountManagerBankListActivity;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.RequestLauncher;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 新增提现账户的一页;参数"position"即账户类型:1微信,2支付宝,3银行卡(要选择开户银行)
 */
public class AccountAddFragment extends HHBaseFragment implements View.OnClickListener {
    private EditText nameEdit, accountEdit, codeEdit;
    private TextView bankNameText, getCodeText, sureText;
    private CheckBox defaultCheckBox;
    /**
     * Account type as a string, "1", "2" or another number; initValues uses it to pick the UI and
     * submit sends it to the server.
     */
    private String accountType;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.fragment_account_add, null);
        nameEdit = findView(view, R.id.et_account_add_user_name);
        accountEdit = findView(view, R.id.et_account_add_bank_num);
        bankNameText = findView(view, R.id.tv_account_add_bank_name);
        codeEdit = findView(view, R.id.et_account_add_ver_code);
        getCodeText = findView(view, R.id.tv_account_add_get_code);
        defaultCheckBox = findView(view, R.id.cb_account_add_is_default);
        sureText = findView(view, R.id.tv_account_add_sure);
        return view;
    }

    @Override
    public void initValues() {
        // 标题在所在的界面上
        getBaseTopLayout().setVisibility(View.GONE);
        // A missing argument falls back to 1.
        accountType = String.valueOf(getArguments().getInt("position", 1));
        switch (accountType) {
            case "1":
                accountEdit.setHint(R.string.missing_account_wechat_hint);
                bankNameText.setVisibility(View.GONE);
                break;
            case "2":
                accountEdit.setHint(R.string.please_enter_alipay_account);
                bankNameText.setVisibility(View.GONE);
                break;
            // Any type other than 1 or 2 is treated as a bank card, and only in this case does the
            // bank name field stay visible.
            default:
                accountEdit.setHint(R.string.please_enter_card_number);
                break;
        }
    }

    @Override
    public void initListeners() {
        bankNameText.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_add_bank_name:
                // Request code 2 is the one onActivityResult checks for the chosen bank.
                startActivityForResult(new Intent(getPageContext(), AccountManagerBankListActivity.class), 2);
                break;
            case R.id.tv_account_add_get_code:
                RequestLauncher.startRequestWithMode(getPageContext(), UserPrefs.getUserId(getPageContext()), "23",
                        getCodeText, 1);
                break;
            case R.id.tv_account_add_sure:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data is used. Only the bank name is kept, as text,
        // and submit reads it back from the view.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            AccountManagerBankListModel bank = (AccountManagerBankListModel) data.getSerializableExtra("model");
            bankNameText.setText(bank.getBank_name());
        }
    }

    private void submit() {
        final String cardMaster = nameEdit.getText().toString().trim();
        final String userAccount = accountEdit.getText().toString().trim();
        final String verifyCode = codeEdit.getText().toString().trim();
        // Non-bank accounts send an empty bank name.
        final String bankName = "3".equals(accountType) ? bankNameText.getText().toString().trim() : "";
        // Checks run in the order name, account, bank (type 3 only), code. The first empty field
        // shows a toast and stops the submit, so nothing is sent.
        if (TextUtils.isEmpty(cardMaster)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_enter_cardholder);
            return;
        }
        if (TextUtils.isEmpty(userAccount)) {
            // The toast reuses the hint set in initValues, so the message matches the account
            // type.
            ToastUtil.getInstance().showToast(getPageContext(), accountEdit.getHint().toString());
            return;
        }
        if ("3".equals(accountType) && TextUtils.isEmpty(bankName)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_select_your_bank);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.input_get_sms_code);
            return;
        }
        // These values are read on the UI thread before the worker starts; the checkbox maps to
        // "1" or "0".
        final String userId = UserPrefs.getUserId(getPageContext());
        final String isDefault = defaultCheckBox.isChecked() ? "1" : "0";
        // The dialog cannot be cancelled; processHandlerMsg dismisses it for every message it
        // receives.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking network call, kept off the UI thread.
                String json = AccountApi.addAccount(userId, verifyCode, userAccount, accountType, cardMaster,
                        isDefault, bankName);
                int code = JsonParser.getCode(json);
                String msg = MessageUtils.getMessageText(json);
                // Success posts message what 0 with the code and the message text; any other code
                // goes through sendMessage. processHandlerMsg treats what 100 as the failure case,
                // with arg1 -1 meaning a network error.
                if (code == 100) {
                    MessageUtils.sendMessageWithArg(getHandler(), 0, code, msg);
                } else {
                    MessageUtils.sendMessage(getHandler(), code, msg);
                }
            }
        }).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // Finishes the whole host activity with RESULT_OK, not just this fragment.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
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
