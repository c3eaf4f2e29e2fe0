/*
 * Withdrawal screen: it loads the balance, lets the user pick a payout account from
 * AccountManagerListActivity, checks the typed amount, takes six digits through the inherited
 * keypad popup and submits. Network calls run on their own threads (WithDrawInfoTask,
 * WithDrawSubmitTask) and answer through processHandlerMsg by what: 1 for the balance, 0 for a
 * done submit, 100 for error text. Confirm goes through PswPopupDelayTask, which hides the
 * keyboard and posts what 20 after 300 ms; only then are the checks run and the popup shown.
 * balance and amountEditText are package-visible because those helpers read or write them.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerListModel;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * (提现)
 */
public class AccountWithDrawActivity extends PutInPswActivity {

    private TextView withdrawAllButton;
    private TextView confirmButton;
    private TextView balanceText;
    private TextView accountChooseView, accountTypeText, accountNumberText;
    EditText amountEditText;

    /**
     * Balance as text, written by WithDrawInfoTask on its worker thread when the fee query returns
     * 100; until then "withdraw all" puts no amount in the field.
     */
    String balance = "";

    /**
     * Payout account id picked in AccountManagerListActivity; while it is empty, the last check in
     * case 20 stops the submit.
     */
    private String accountId = "";

    @Override
    public void initListeners() {
        accountChooseView.setOnClickListener(this);
        withdrawAllButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        amountEditText.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.title_withdrawal);
        return false;
    }

    @Override
    public void initValues() {

    }

    @Override
    public View initView() {
        View inflate = View.inflate(getPageContext(), R.layout.activity_withdraw_amount, null);
        amountEditText = findView(inflate, R.id.et_account_psw_psdw);
        balanceText = findView(inflate, R.id.tv_balance_tips);
        accountChooseView = findView(inflate, R.id.tv_account_type_title);
        accountTypeText = findView(inflate, R.id.tv_account_type);
        accountNumberText = findView(inflate, R.id.tv_account_number);
        withdrawAllButton = findView(inflate, R.id.tv_all_tip);
        confirmButton = findView(inflate, R.id.tv_confirm);
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the startActivityForResult in onClick; a result without data is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 10 && data != null) {
            AccountManagerListModel extra = (AccountManagerListModel) data.getSerializableExtra("model");
            // accountId is taken even when the type below matches no case; the labels then keep
            // their earlier text.
            accountId = extra.getUser_account_id();
            // Account types "1", "2" and "3" map to the WeChat, Alipay and bank card labels; the
            // number line uses the same prefix for all three.
            switch (extra.getAccount_type()) {
                case "3":
                    accountTypeText.setText(getString(R.string.bank_tips) + getString(R.string.bank_card));
                    accountNumberText.setText(getString(R.string.card_number_colon) + extra.getUser_account());
                    break;
                case "2":
                    accountTypeText.setText(getString(R.string.bank_tips) + getString(R.string.alipay));
                    accountNumberText.setText(getString(R.string.card_number_colon) + extra.getUser_account());
                    break;
                case "1":
                    accountTypeText.setText(getString(R.string.bank_tips) + getString(R.string.wechat));
                    accountNumberText.setText(getString(R.string.card_number_colon) + extra.getUser_account());
                    break;
                default:
                    break;
            }
            // 更新账号信息
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles the keypad and cancel ids, and this switch handles the screen's own
        // buttons, so both run for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_account_type_title:
                Intent intent = new Intent(getPageContext(), AccountManagerListActivity.class);
                // Flag for the list screen; the picked model comes back in onActivityResult under
                // request code 10.
                intent.putExtra("is_choose_account", true);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_all_tip:
                amountEditText.setText(balance);
                break;
            case R.id.tv_confirm:
                requestPasswordInput();
                break;
            default:
                // ignore
                break;
        }
    }

    @Override
    public void onPageLoad() {
        // 加载账户信息
        loadBalance();
    }

    private void loadBalance() {
        new Thread(new WithDrawInfoTask(this)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Every message closes the progress dialog first, including the balance load, which opens
        // none.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                Log.i("jdoe", "提现成功 RESULT_OK==" + Activity.RESULT_OK);
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 1:// 账户信息
                // Only 100 counts as loaded; -1 and every other code show the failed state, so the
                // -1 branch acts like default.
                switch (msg.arg1) {
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        updateBalanceText();
                        break;
                    case -1:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    default:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                }
                break;
            case 20:
                // Checks run in order and stop at the first failure: empty text, zero, not a
                // multiple of 100 or under 100, then no account. E.g. "0" stops at the zero check,
                // "250" leaves 50 over, "50" is under 100, and "300" goes on to the account check.
                String withdrawAmount = amountEditText.getText().toString().trim();
                // 判断数据 ,是否有输入 ，输入的值言否有效合法以及账号不能为空
                if (TextUtils.isEmpty(withdrawAmount)) {
                    ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.please) + getString(R.string.input_withdraw));
                } else if (0 == NumberUtils.parseFloatOrDefault(withdrawAmount, 0.0F)) {
                    // 如果输入的数据为0
                    ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.withdraw_amount));
                } else if (0 != NumberUtils.parseIntOrDefault(withdrawAmount, 0) % 100 || NumberUtils.parseIntOrDefault(withdrawAmount, 0) < 100) {
                    ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.withdraw_amount_hundred));
                } else if (TextUtils.isEmpty(accountId)) {
                    ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.choose_withdraw_account));
                } else {
                    showPswPopup();
                }
                break;
            case 100:
                // -1 gets the generic network error string; any other code shows the server text
                // in obj.
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
                }
                break;
            default:
                break;
        }
    }

    private void updateBalanceText() {
        balanceText.setText(getString(R.string.balance_tips) + balance);
    }

    private void requestPasswordInput() {
        new Thread(new PswPopupDelayTask(this)).start();
    }

    /**
     * 提交提现
     */
    private void submitWithDraw(String pswString) {
        String userId = UserPrefs.getUserId(getPageContext());
        // The amount is read again after the six digits are entered; case 20 checked it before the
        // popup opened.
        String amount = amountEditText.getText().toString().trim();

        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_more, false);
        new Thread(new WithDrawSubmitTask(this, amount, userId)).start();
    }

    @Override
    protected void onPlaceholderKeyClick() {
    }

    @Override
    protected void onPasswordCompleted(String password, PopupWindow popupWindow) {
        // Called by the parent once the sixth digit is entered; the popup closes before the
        // progress dialog and the request start.
        popupWindow.dismiss();
        submitWithDraw(password);
    }
}
