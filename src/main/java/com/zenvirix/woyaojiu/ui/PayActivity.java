/*
 * 支付界面：为 intent 中 "bundle" 传入的订单（"money"、"order_sn"、"mark"）选择余额、微信或支付宝付款。网络请求在后台 Runnable
 * 中执行，结果以消息形式送回 processHandlerMsg：what 0 为余额信息，1 为下单成功，100 为错误，10000 为支付宝结果字符串。微信的结果以本地广播形式到达
 * PayResultReceiver。余额支付依赖已加载的 accountUserFees 和支付密码，密码通过继承来的弹窗输入。
 */
package com.zenvirix.woyaojiu.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.model.WxRechargeModel;
import com.zenvirix.woyaojiu.base.account.ui.PutInPswActivity;
import com.zenvirix.woyaojiu.base.pay.platform.PayResultChecker;
import com.zenvirix.woyaojiu.base.pay.platform.WxPayManager;
import com.zenvirix.woyaojiu.base.setting.ui.PwdPaySetActivity;
import com.zenvirix.woyaojiu.util.AppUtils;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.AccountUserFeesModel;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;

/**
 * 支付界面
 */
public class PayActivity extends PutInPswActivity implements View.OnClickListener {
    /**
     * 由 PayRequestRunnable 在工作线程中赋值，赋值后才发送 what 1 消息，processHandlerMsg 再读取它。
     */
    WxRechargeModel wxRechargeModel;
    /**
     * 只有服务器返回 100 时 UserFeesRunnable 才会填充它；余额文字、余额判断以及是否已设支付密码都读取这里。
     */
    AccountUserFeesModel accountUserFees;
    private LocalBroadcastManager localBroadcastManager;
    private PayResultReceiver payResultReceiver;
    private TextView confirmButton, amountText, payHintText;
    private CheckBox balanceCheckBox, wechatCheckBox, alipayCheckBox;
    private LinearLayout payOptionLayout;
    /**
     * 只在 onPaySucceeded 中置为 true，并且紧接着 finish，所以 backToOrderList 据此判断是否跳转。
     */
    private boolean paySucceeded = false;

    private void onPaySucceeded() {
        paySucceeded = true;
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void backToOrderList() {
        // 例：from 为 "1" 时总会跳转订单列表；from 不是 "1" 且已支付成功时什么都不做。
        if ("1".equals(getIntent().getStringExtra("from")) || !paySucceeded) {
            Intent intent = new Intent(getPageContext(), UserOrderListActivity.class);
            intent.putExtra("position", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 在新线程中请求，结果以 what 0、arg1 为返回码的消息回到 processHandlerMsg。
     */
    private void requestUserFees() {
        String userId = UserPrefs.getUserId(getPageContext());
        new Thread(new UserFeesRunnable(this, userId)).start();
    }

    // 用户类型为3或4时显示余额
    private void showBalance() {
        // 只在余额加载成功后调用，把 user_fees 代入 balance_payment 格式串。
        if ("3".equals(UserPrefs.getUserType(getPageContext())) || "4".equals(UserPrefs.getUserType(getPageContext()))) {
            balanceCheckBox.setText(String.format(getString(R.string.balance_payment), accountUserFees.getUser_fees()));
        }
    }

    /**
     * 请求码 2；返回 RESULT_OK 时，onActivityResult 会在本地把支付密码标记为已设置。
     */
    final void openSetPayPassword() {
        startActivityForResult(new Intent(getPageContext(), PwdPaySetActivity.class), 2);
    }

    @Override
    public void initListeners() {
        balanceCheckBox.setOnClickListener(this);
        wechatCheckBox.setOnClickListener(this);
        alipayCheckBox.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        payOptionLayout.setOnClickListener(this);
    }

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.toggle_pay);
        // 用户类型 "0" 和 "1" 直接标记为加载成功并返回 true，其他类型返回 false，由基类处理。
        if ("0".equals(UserPrefs.getUserType(getPageContext()))
                || "1".equals(UserPrefs.getUserType(getPageContext()))) {
            changeLoadState(HHLoadState.SUCCESS);
            return true;
        }

        return false;
    }

    @Override
    public void initValues() {
        // 让标题栏返回键也走 onClick，与物理返回键一样交给 backToOrderList 处理。
        getTopManager().getBackTextView().setOnClickListener(this);
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("meet_pay_state_success");
        intentFilter.addAction("meet_pay_state_cancel");
        intentFilter.addAction("meet_pay_state_failed");
        localBroadcastManager = LocalBroadcastManager.getInstance(getPageContext());
        // 监听三种微信支付结果广播；在 onDestroy 中注销。
        localBroadcastManager.registerReceiver(payResultReceiver, intentFilter);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // 这里要求 intent 带有 "bundle"；其中的 "money" 既用于显示，也用于余额是否足够的比较。
        String format = String.format(getString(R.string.should_meet), bundle.getString("money"));
        amountText.setText(Html.fromHtml(format));
        // 类型 "1"、"2" 隐藏余额选项；其他类型用 accountUserFees 的余额设置文字。
        if ("1".equals(UserPrefs.getUserType(getPageContext())) || "2".equals(UserPrefs.getUserType(getPageContext()))) {
            balanceCheckBox.setVisibility(View.GONE);
        } else {
            balanceCheckBox.setText(String.format(getString(R.string.balance_payment), accountUserFees.getUser_fees()));
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_pay, null);
        amountText = findView(view, R.id.tv_pay_amount);
        balanceCheckBox = findView(view, R.id.cb_use_balance_pay);
        wechatCheckBox = findView(view, R.id.cb_wechat_pay);
        alipayCheckBox = findView(view, R.id.cb_alipay);
        confirmButton = findView(view, R.id.tv_confirm_pay);
        payOptionLayout = findView(view, R.id.ll_pay_option);
        payHintText = findView(view, R.id.tv_pay_hint);
        return view;
    }

    @Override
    protected void onPlaceholderKeyClick() {
        openSetPayPassword();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2: {
                    // 本地标记为已设置，下次选余额确认时会直接弹出密码框，而不是提示对话框。
                    accountUserFees.setIs_set_pay_pwd("1");
                }
                break;
                case 3: {
                    // 重新打开设置支付密码界面
                    openSetPayPassword();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                backToOrderList();
                break;
            // 点击整行等同于选支付宝；三个复选框的互斥由这里手动维护，提示图标只在支付宝被选中时为 true 样式。
            case R.id.ll_pay_option:
            case R.id.cb_alipay:
                balanceCheckBox.setChecked(false);
                alipayCheckBox.setChecked(true);
                wechatCheckBox.setChecked(false);
                payHintText.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.drawable.check_pnf_true, 0);
                break;
            case R.id.cb_use_balance_pay:
                balanceCheckBox.setChecked(true);
                wechatCheckBox.setChecked(false);
                alipayCheckBox.setChecked(false);
                payHintText.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.drawable.check_pnf_false, 0);
                break;
            case R.id.cb_wechat_pay:
                balanceCheckBox.setChecked(false);
                wechatCheckBox.setChecked(true);
                alipayCheckBox.setChecked(false);
                payHintText.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.drawable.check_pnf_false, 0);
                break;
            case R.id.tv_confirm_pay:
                if (!balanceCheckBox.isChecked() && !wechatCheckBox.isChecked() && !alipayCheckBox.isChecked()) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.select_pay_type);
                    return;
                }
                if (balanceCheckBox.isChecked()) {
                    // 判断是否可以使用余额支付
                    Bundle bundle = getIntent().getBundleExtra("bundle");
                    // 解析失败按 0.0 处理。例：余额 "50.00"、应付 "68.5"，50.0 < 68.5，提示余额不足；余额缺失时任何正数金额都会被拦下。
                    double fee = NumberUtils.parseDoubleOrDefault(accountUserFees.getUser_fees(), 0.0);
                    double payFee = NumberUtils.parseDoubleOrDefault(bundle.getString("money"), 0.0);
                    if (fee < payFee) {
                        ToastUtil.getInstance().showToast(getPageContext(), R.string.fee_not_enough);
                        return;
                    }
                    // "1" 表示已设支付密码，弹出输入框；否则弹对话框，确认后由 PwdSetDialogListener 打开设置界面。
                    if ("1".equals(accountUserFees.getIs_set_pay_pwd())) {
                        showPswPopup();
                    } else {
                        DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.set_pay_pwd_hint), new PwdSetDialogListener(this), new PayDismissListener(this), true);
                    }
                } else if (wechatCheckBox.isChecked()) {
                    // 检测微信是否已安装
                    if (AppUtils.isWeChatInstalled(getPageContext())) {
                        // 支付方式代码："1" 余额，"2" 支付宝，"3" 微信；第三方支付不需要密码，所以传空串。
                        requestPay("3", "");
                    } else {
                        ToastUtil.getInstance().showToast(getPageContext(), R.string.wechat_not_installed);
                    }
                } else {
                    // 检测支付宝是否已安装
                    if (AppUtils.isAlipayInstalled(getPageContext())) {
                        requestPay("2", "");
                    } else {
                        ToastUtil.getInstance().showToast(getPageContext(), R.string.alipay_not_installed);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            localBroadcastManager.unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键总是被消费，即使 backToOrderList 判定不跳转也不会关闭界面。
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToOrderList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageLoad() {
        requestUserFees();
    }

    private void requestPay(String payType, String payPwd) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String orderSn = bundle.getString("order_sn");
        // 缺少 "mark" 时订单类型默认为 1。
        int orderType = bundle.getInt("mark", 1);
        // 不可取消的进度框，由 processHandlerMsg 或 PayResultReceiver 关闭。
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_paying, false);
        new Thread(new PayRequestRunnable(this, orderSn, orderType, payType, payPwd)).start();
    }

    @Override
    protected void onPasswordCompleted(String password, PopupWindow popupWindow) {
        // 先关闭密码弹窗，再用余额方式 "1" 带密码提交。
        popupWindow.dismiss();
        requestPay("1", password);
    }

    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtil.getInstance().dismissProgressDialog();
            // 成功以外的动作中，只有取消单独提示，其余一律按失败提示。
            if ("meet_pay_state_success".equals(intent.getAction())) {
                onPaySucceeded();
            } else if ("meet_pay_state_cancel".equals(intent.getAction())) {
                ToastUtil.getInstance().showToast(context, R.string.pay_cancel);
            } else {
                ToastUtil.getInstance().showToast(context, R.string.pay_failed);
            }
        }

    }

    @Override
    public void processHandlerMsg(Message msg) {
        // 每条消息都会先关闭进度框，无论是哪种结果。
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                switch (msg.arg1) {
                    // arg1 是 UserFeesRunnable 带来的返回码：100 成功并显示余额，-1 失败，其余视为无数据。
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        showBalance();
                        break;
                    case -1:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    default:
                        changeLoadState(HHLoadState.NODATA);
                        break;
                }
                break;
            case 1:
                Bundle bundle = (Bundle) msg.obj;
                String payType = bundle.getString("pay_type");
                // 支付宝把 getHandler() 交给 PayResultChecker；下面 case 10000 用 PayResultChecker
                // 判断一个字符串结果。
                if ("2".equals(payType)) {
                    PayResultChecker.startAlipay(this, getHandler(), bundle.getString("alipyInfo"));
                } else if ("3".equals(payType)) {
                    // 模型解析失败为空时不发起微信支付，只提示失败。
                    if (wxRechargeModel != null) {
                        WxPayManager.getInstance(getPageContext()).startWxPay(getPageContext(), wxRechargeModel);
                    } else {
                        ToastUtil.getInstance().showToast(getPageContext(), R.string.pay_failed);
                    }
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), bundle.getString("hint"));
                    onPaySucceeded();
                }
                break;
            case 100:
                // arg1 为 -1 时两条提示都会显示：先是连接失败，再是 msg.obj。
                if (msg.arg1 == -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.fail_connection);
                }
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                break;
            case 10000:
                String result = (String) msg.obj;
                // 只有判定成功才结束界面；不成功时不给提示。
                if (PayResultChecker.isPaySuccess(result)) {
                    onPaySucceeded();
                }
                break;
        }
    }

}
