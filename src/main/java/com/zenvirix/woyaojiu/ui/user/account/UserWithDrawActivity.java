/*
 * Collects a withdrawal amount and submits it. initValues reads the balance, fee rate and
 * explanation passed by AccountWalletActivity, and AmountChangeWatcher updates the arrival label
 * while the user types. The submit button validates the input, shows a progress dialog and starts
 * WithdrawSubmitTask on a new thread. The task reports back through the handler, where
 * processHandlerMsg closes the dialog, shows the server message and, on success, returns RESULT_OK
 * so the wallet screen reloads.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.util.AppUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;

/**
 * 提现申请页面
 */

public class UserWithDrawActivity extends HHBaseActivity implements View.OnClickListener {
    private EditText amountEditText;
    private TextView withdrawView, freeMoneyView;
    /**
     * Package-private so AmountChangeWatcher can update it.
     */
    TextView arrivalAmountView;
    private TextView explainView;
    /**
     * Set in initValues from the poundage extra and read by AmountChangeWatcher on each text
     * change.
     */
    Double poundageRate;
    /**
     * Balance as a double from the freeMoneyd extra, used when validating the amount.
     */
    private Double freeMoney;


    /**
     * 提交提现申请
     */
    private void submitWithdraw() {
        String amount = amountEditText.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.withdraw_amount) + getString(R.string.user_empty));
            return;
        } else if (0 == NumberUtils.parseIntOrDefault(amount, 0) || 0 == NumberUtils.parseFloatOrDefault(amount, 0.0F)) {
            ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.amount_nonzero));
            return;
        } else if ((freeMoney / 1.0) + poundageRate < NumberUtils.parseFloatOrDefault(amount, 0.0F)) {
            ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.amount_not_balance));
            return;
        }

        String userId = UserPrefs.getUserId(getPageContext());

        // The dialog is closed in processHandlerMsg when the task replies.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.loading, false);
        new Thread(new WithdrawSubmitTask(this, amount, userId)).start();
    }


    @Override
    public void initListeners() {
        withdrawView.setOnClickListener(this);
        amountEditText.addTextChangedListener(new AmountChangeWatcher(this));

    }

    @Override
    public void initValues() {
        setPageTitle(R.string.user_withdraw_account);
        // The key freeMoneyd holds the parsed balance; the freeMoney extra used below is the
        // original text, shown as is.
        freeMoney = getIntent().getDoubleExtra("freeMoneyd", 0.0);
        LogUtil.log("", "freeMoney" + "-====" + freeMoney);
        //提现费率
        poundageRate = getIntent().getDoubleExtra("poundage", 0.0);
        // 说明文字
        if (!TextUtils.isEmpty(getIntent().getStringExtra("explain_content")))
            explainView.setText(getIntent().getStringExtra("explain_content"));

        // 跳转提现记录页面
        com.albetia.hhbaseutils.manager.DefaultTopViewManager titleBarView = getTopManager();
        titleBarView.getMoreTextView().setText(R.string.cash_record);
        titleBarView.getMoreTextView().setTextColor(getResources().getColor(R.color.title_bar_text));
        titleBarView.getMoreLayout().setOnClickListener(this);
        freeMoneyView.setText(getIntent().getStringExtra("freeMoney"));
        //到账金额
        arrivalAmountView.setText(String.format(getString(R.string.arrival_amount), "0.00"));
        AppUtils.setDecimalFilter(amountEditText, 2, 7);
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.withdraw_activity, null);
        amountEditText = findView(view, R.id.et_withdraw_amount);
        freeMoneyView = findView(view, R.id.tv_free_money);
        arrivalAmountView = findView(view, R.id.tv_arrival_amount);
        withdrawView = findView(view, R.id.tv_withdraw_submit);
        explainView = findView(view, R.id.tv_explain);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar's more area opens the withdraw record list. The submit button first checks
        // is_can_withdraw, which defaults to true when missing, and only then calls
        // submitWithdraw.
        if (id == R.id.time_cl_rightLayout) {
            startActivity(new Intent(getPageContext(), UserWithDrawRecordListActivity.class));
        } else if (id == R.id.tv_withdraw_submit) {
            //是否能提现
            if (getIntent().getBooleanExtra("is_can_withdraw", true))
                submitWithdraw();
            else
                ToastUtil.getInstance().showToast(getPageContext(), R.string.good_not_clearing);
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Closed first for every message, since submitWithdraw always shows the dialog before
        // starting the task.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 100:
                //当返回码不为-1时，说明访问到服务器，但是服务器出现错误,若不是-1则不是网络问题，显示服务器错误
                if (msg.arg1 != -1)
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                else ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
                break;
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // RESULT_OK makes AccountWalletActivity reload for request code 11.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
