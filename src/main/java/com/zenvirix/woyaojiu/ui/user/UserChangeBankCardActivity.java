/*
 * Edits the user's bank card details: card number, account, cardholder and bank. On page load,
 * LoadBankCardTask runs on a new thread, and message 1 fills the fields from bankCardModel. The
 * bank is picked in AccountManagerBankListActivity under request code 2. submitChange checks the
 * fields and runs ChangeBankCardTask. On message 0 the activity returns RESULT_OK with the entered
 * account under "content" and finishes. Leaving through the back key or the title-bar back view
 * first asks for confirmation.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerBankListModel;
import com.zenvirix.woyaojiu.base.account.ui.AccountManagerBankListActivity;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.RequestLauncher;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.order.UserBankCardModel;

public class UserChangeBankCardActivity extends HHBaseDataActivity implements
        View.OnClickListener {
    private EditText cardNumberEdit, accountEdit, cardMasterEdit;
    private TextView loginNameView, submitButton, bankNameView, sendCodeButton;

    UserBankCardModel bankCardModel;

    @Override
    public void initListeners() {
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bankNameView.setOnClickListener(this);
    }

    @Override
    public boolean initOnCreate() {
        if (getIntent().getBooleanExtra("is_bind", false)) {
            return false;
        }
        changeLoadState(HHLoadState.SUCCESS);
        return true;
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.my_bank_card);
        String loginName = UserPrefs.getPref(getPageContext(),"login_name");
        // The stored login name is masked to its last four characters, so an 11-character name
        // keeps substring(7, 11). A missing or shorter name uses the generic prompt instead.
        if (loginName != null && loginName.length() >= 4) {
            loginName = String.format(getPageContext().getString(R.string.verify_phone_before), loginName.substring(loginName.length() - 4, loginName.length()));
        } else {
            loginName = getString(R.string.verify_phone_last_four_num);
        }
        loginNameView.setText(loginName);
        DefaultTopViewManager titleBar = getTopManager();
        // Replaces the back view's click handler with this activity, so title-bar back taps go
        // through onClick.
        titleBar.getBackTextView().setOnClickListener(this);
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_change_back_card, null);
        cardNumberEdit = findView(view, R.id.et_bind_card_number);
        sendCodeButton = findView(view, R.id.tv_bind_card_send_code);
        accountEdit = findView(view, R.id.et_bind_card_user_account);
        cardMasterEdit = findView(view, R.id.et_bind_card_master);
        loginNameView = findView(view, R.id.tv_bank_card_login_name);
        submitButton = findView(view, R.id.tv_bind_card_save);
        bankNameView = findView(view, R.id.tv_bind_card_bank_name);
        return view;
    }

    private void submitChange() {
        String cardNumber = cardNumberEdit.getText().toString().trim();// 卡号
        String userAccount = accountEdit.getText().toString().trim();// 账户
        String cardMaster = cardMasterEdit.getText().toString().trim();// 持卡人
        String bankName = bankNameView.getText().toString().trim();// 银行
        // Checks run in field order and stop at the first empty field, so only one toast appears
        // per tap.
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_enter_card_number);
            return;
        }
        if (TextUtils.isEmpty(userAccount)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_enter_alipay_account);
            return;
        }
        if (TextUtils.isEmpty(cardMaster)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_enter_cardholder);
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.please_select_your_bank);
            return;
        }
        // The card id comes from the launching intent. An absent or empty value is sent as "0".
        String bankCardId = getIntent().getStringExtra("user_account_id");
        if (TextUtils.isEmpty(bankCardId)) {
            bankCardId = "0";
        }

        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.hh_loading);
        new Thread(new ChangeBankCardTask(this, bankName, cardNumber, cardMaster, bankCardId, userAccount)).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.tv_bind_card_save:
                submitChange();
                break;
            case R.id.tv_bind_card_bank_name:// 银行
                Intent intent3 = new Intent(getPageContext(),
                        AccountManagerBankListActivity.class);
                // Request code 2 is the one onActivityResult checks for the chosen bank.
                startActivityForResult(intent3, 2);
                break;
            case R.id.tv_bind_card_send_code:
                // The code request uses the stored user id rather than an entered phone number,
                // with type "23" and mode 1.
                RequestLauncher.startRequestWithMode(getPageContext(), UserPrefs.getUserId(getPageContext()),
                        "23", sendCodeButton, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null result intent leave the bank name
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            AccountManagerBankListModel accountManagerBankListModel = (AccountManagerBankListModel) data.getSerializableExtra("model");
            bankNameView.setText(accountManagerBankListModel.getBank_name());
        }
    }

    @Override
    public void onPageLoad() {
        loadBankCard();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Dismissed for every message, so load results also close any open progress dialog.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
                Intent intent = new Intent();
                intent.putExtra("content", accountEdit.getText().toString().trim());
                // -1 is Activity.RESULT_OK. The caller receives the entered account under
                // "content".
                setResult(-1, intent);
                finish();
                break;
            case 100:
                if (-1 == msg.arg1) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
                } else {
                    // Any failure other than a network one shows msg.obj as the message text.
                    ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
                }
                break;
            case 1:
                changeLoadState(HHLoadState.SUCCESS);
                fillBankCard();
                break;

            default:
                break;
        }
    }

    private void loadBankCard() {
        new Thread(new LoadBankCardTask(this)).start();
    }

    private void fillBankCard() {
        // fillBankCard never sets the card number, so it must always be typed in again. A null
        // bankCardModel leaves all fields as they are.
        if (null == bankCardModel) return;
        accountEdit.setText(bankCardModel.getUser_account());
        cardMasterEdit.setText(bankCardModel.getCard_master());
        bankNameView.setText(bankCardModel.getBank_name());
    }

    private void confirmExit() {
        // Both the back key and the title-bar back view end here, so a back action shows this
        // dialog instead of closing the screen directly.
        DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.not_bind_bank_whether_exit), new DismissAndFinishListener(this),
                new DismissDialogListener(this), true);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key alone never finishes the activity.
        confirmExit();
    }
}
