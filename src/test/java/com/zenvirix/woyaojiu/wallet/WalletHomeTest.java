/*
 * Walks the base/account wallet screens from the wallet home. It checks the home's four buttons,
 * recharging by WeChat and Alipay, the detail list, managing withdrawal accounts, adding a bank
 * card, and withdrawing with the pay-password keypad. Seed user 3 starts with 1000.00, and the
 * money tests end by reading balance("3") to see whether the stored balance moved. The private
 * helpers at the bottom open the withdraw and account screens, poll while moving the looper clock,
 * and find a list row by the account it shows.
 */
package com.zenvirix.woyaojiu.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.base.account.ui.AccountAddActivity;
import com.zenvirix.woyaojiu.base.account.ui.AccountDetailListActivity;
import com.zenvirix.woyaojiu.base.account.ui.AccountManagerBankListActivity;
import com.zenvirix.woyaojiu.base.account.ui.AccountManagerListActivity;
import com.zenvirix.woyaojiu.base.account.ui.AccountRechargeActivity;
import com.zenvirix.woyaojiu.base.account.ui.AccountWalletMainActivity;
import com.zenvirix.woyaojiu.base.account.ui.AccountWithDrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The wallet module of base/account, reached from the wallet's title bar: home, recharge, detail, accounts, withdraw. */
public class WalletHomeTest extends WalletTest {

    @Test
    public void walletHomeOffersItsFourActions() {
        AccountWalletMainActivity home = walletHome();
        String shown = textOf(home);
        // Only the presence of each label is checked. The full text is the failure message, so a
        // missing label shows what was there.
        for (String button : new String[]{"充值", "提现", "收支明细", "账户管理"}) {
            assertTrue(shown, shown.contains(button));
        }
    }

    /** WeChat takes the recharge order and, as a phone without a WeChat payment, answers unpaid. */
    @Test
    public void rechargeUnpaid() {
        AccountWalletMainActivity home = walletHome();
        click(home, R.id.tv_awm_recharge);
        AccountRechargeActivity recharge = follow(AccountRechargeActivity.class);
        type(recharge, R.id.edt_ar_amount, "50");
        click(recharge, R.id.rb_ar_wx);
        click(recharge, R.id.tv_ar_submit);
        // With no WeChat app known to the package manager, the first submit stops at the
        // not-installed toast.
        assertEquals("您还没有安装微信", toast());
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://platformapi/startApp")), wechat);
        click(recharge, R.id.tv_ar_submit);
        // The payment comes back unpaid: the screen stays open and the balance is still 1000.00.
        waitFor("the pay answer", () -> "充值失败".equals(toast()));
        assertFalse(recharge.isFinishing());
        assertEquals("1000.00", balance("3"));
    }

    /** A paid recharge, by WeChat's broadcast or Alipay's answer, closes with a success result for the wallet home. */
    @Test
    public void rechargePaidReturnsSuccess() {
        AccountWalletMainActivity home = walletHome();
        click(home, R.id.tv_awm_recharge);
        AccountRechargeActivity byWechat = follow(AccountRechargeActivity.class);
        // A paid WeChat recharge reaches the screen as the local broadcast
        // "meet_pay_state_success". After idle() the screen has set RESULT_OK.
        LocalBroadcastManager.getInstance(byWechat).sendBroadcast(new Intent("meet_pay_state_success"));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(byWechat).getResultCode());
        // The first recharge screen is closed back to home before a second one is opened for the
        // Alipay path.
        back(home, byWechat);
        click(home, R.id.tv_awm_recharge);
        AccountRechargeActivity byAlipay = follow(AccountRechargeActivity.class);
        // The Alipay answer is posted straight to the screen's handler as message 10000, with a
        // result string whose resultStatus is {9000}. The screen finishes with RESULT_OK.
        byAlipay.getHandler().obtainMessage(10000, "resultStatus={9000};memo={};result={}").sendToTarget();
        idle();
        assertTrue(byAlipay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(byAlipay).getResultCode());
    }

    @Test
    public void accountDetail() {
        AccountWalletMainActivity home = walletHome();
        click(home, R.id.tv_awm_detail);
        AccountDetailListActivity detail = follow(AccountDetailListActivity.class);
        waitFor("the records", () -> textOf(detail).contains("余额充值"));
        // The withdrawal record shows the target account and its fee in one line.
        assertTrue(textOf(detail), textOf(detail).contains("提现到支付宝 wang@example.com，手续费1.00元"));
    }

    /** The list, a new default, the default kept from deletion, and deleting another. */
    @Test
    public void manageWithdrawalAccounts() {
        AccountManagerListActivity accounts = accounts();
        View card = row(accounts, "6222020000000000001");
        // The seeded bank card starts as a non-default account offering "设为默认".
        assertEquals("设为默认", textOf(card.findViewById(R.id.tv_item_bank_default)).trim());
        card.findViewById(R.id.tv_item_bank_default).performClick();
        // row() is looked up again inside the wait, because the list may redraw its rows after the
        // change and leave card pointing at an old view.
        waitFor("the new default", () -> "默认账户".equals(textOf(row(accounts, "6222020000000000001")
                .findViewById(R.id.tv_item_bank_default)).trim()));
        assertEquals("已设为默认账户", toast());
        // tv_item_bank_set_default is the control that deletes a row. On the default row it only
        // shows a refusal toast, with no dialog.
        row(accounts, "6222020000000000001").findViewById(R.id.tv_item_bank_set_default).performClick();
        assertEquals("默认账户不能删除", toast());
        row(accounts, "wang@example.com").findViewById(R.id.tv_item_bank_set_default).performClick();
        // Deleting the other account asks for confirmation first; the positive button sends the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", () -> !textOf(accounts).contains("wang@example.com"));
        assertEquals("账户已删除", toast());
        // The server's list for user 3 no longer holds the deleted account.
        assertFalse(AccountApi.getAccountList("3", 1).contains("wang@example.com"));
    }

    /** A bank card through AccountAddFragment: holder, number, bank from the bank list, the SMS code, as default. */
    @Test
    public void addABankCard() {
        AccountManagerListActivity accounts = accounts();
        click(accounts, R.id.time_cl_rightLayout);
        AccountAddActivity add = follow(AccountAddActivity.class);
        // Choosing rb_aa_third brings up the page for bank cards.
        click(add, R.id.rb_aa_third);
        View page = null;
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            // The bank card page is the fragment whose "position" argument is 3, and the loop
            // keeps that fragment's view. If none matches, page stays null and the next type()
            // call fails.
            page = f.getArguments().getInt("position") == 3 ? f.getView() : page;
        }
        // The private type(View, ...) overload fills fields on the fragment's view rather than on
        // an activity.
        type(page, R.id.et_account_add_user_name, "王大成");
        type(page, R.id.et_account_add_bank_num, "6217000000000000009");
        page.findViewById(R.id.tv_account_add_bank_name).performClick();
        idle();
        AccountManagerBankListActivity banks = follow(AccountManagerBankListActivity.class);
        // Choosing list item 1 returns the bank name 中国建设银行 to the form once the bank list is
        // closed.
        pick(banks, 1);
        back(add, banks);
        assertEquals("中国建设银行", textOf(page.findViewById(R.id.tv_account_add_bank_name)).trim());
        page.findViewById(R.id.tv_account_add_get_code).performClick();
        waitFor("the code", () -> toast().startsWith("验证码已发送"));
        // The SMS code is read from the test server for user 3's phone, as a user would type it
        // from the message.
        type(page, R.id.et_account_add_ver_code, server.verifyCode("13800000003"));
        // Ticking the default box is why the new card is shown as "默认账户" at the end.
        page.findViewById(R.id.cb_account_add_is_default).performClick();
        page.findViewById(R.id.tv_account_add_sure).performClick();
        back(accounts, add);
        assertEquals("账户已保存", toast());
        waitFor("the new card", () -> textOf(accounts).contains("6217000000000000009"));
        assertEquals("默认账户", textOf(row(accounts, "6217000000000000009").findViewById(R.id.tv_item_bank_default)).trim());
    }

    /** The chosen account shows, the pay password keypad takes six digits, the balance goes down. */
    @Test
    public void withdrawToAChosenAccount() {
        AccountWithDrawActivity withdraw = withdrawHome();
        click(withdraw, R.id.tv_account_type_title);
        AccountManagerListActivity chooser = follow(AccountManagerListActivity.class);
        // Choosing item 1 picks the seeded bank card ending 0001, which the withdraw screen then
        // shows.
        pick(chooser, 1);
        back(withdraw, chooser);
        assertTrue(textOf(withdraw), textOf(withdraw).contains("提现到：银行卡") && textOf(withdraw).contains("6222020000000000001"));
        // 200 is a whole hundred and below the balance, so it passes the phone's checks.
        type(withdraw, R.id.et_account_psw_psdw, "200");
        click(withdraw, R.id.tv_confirm);
        PopupWindow keypad = keypad();
        // "123456".split("") gives six one-digit strings, each tapped on the keypad by its label.
        // After the sixth digit the request goes out, and the balance falls from 1000.00 to
        // 800.00.
        for (String digit : "123456".split("")) {
            tapText(keypad.getContentView(), digit);
        }
        waitFor("the request", withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());
        assertEquals("800.00", balance("3"));
    }

    /** Whole hundreds only, an account first, a typed amount capped at the balance, and 全部提现 fills it. */
    @Test
    public void accountWithdrawChecks() {
        AccountWithDrawActivity withdraw = withdrawHome();
        type(withdraw, R.id.et_account_psw_psdw, "5000");
        // 5000 is above the balance, so the field is capped at the balance, 1000.00.
        assertEquals("1000.00", textOf(withdraw.findViewById(R.id.et_account_psw_psdw)).trim());
        type(withdraw, R.id.et_account_psw_psdw, "");
        // With the field cleared, 全部提现 fills in the whole balance.
        click(withdraw, R.id.tv_all_tip);
        assertEquals("1000.00", textOf(withdraw.findViewById(R.id.et_account_psw_psdw)).trim());
        type(withdraw, R.id.et_account_psw_psdw, "250");
        click(withdraw, R.id.tv_confirm);
        // 250 is not a multiple of 100. The check runs after a delay, so later() is used to keep
        // the clock moving.
        later("the check", () -> "提现金额须为100的整数倍".equals(toast()));
        type(withdraw, R.id.et_account_psw_psdw, "300");
        click(withdraw, R.id.tv_confirm);
        // 300 passes the hundreds rule but is refused because no withdrawal account has been
        // chosen yet.
        later("the check", () -> "请选择提现账户".equals(toast()));
        type(withdraw, R.id.et_account_psw_psdw, "150.5");
        click(withdraw, R.id.tv_confirm);
        // 150.5 fails the hundreds rule, as 250 did.
        later("the check", () -> "提现金额须为100的整数倍".equals(toast()));
        assertEquals("1000.00", balance("3"));
    }

    private AccountWithDrawActivity withdrawHome() {
        click(walletHome(), R.id.tv_awm_withdraw);
        AccountWithDrawActivity withdraw = follow(AccountWithDrawActivity.class);
        // Waits until the screen shows the available balance, so the amount checks compare against
        // 1000.00.
        waitFor("the balance", () -> textOf(withdraw).contains("可提现余额：¥1000.00"));
        return withdraw;
    }

    private AccountManagerListActivity accounts() {
        click(walletHome(), R.id.tv_awm_account);
        AccountManagerListActivity accounts = follow(AccountManagerListActivity.class);
        // The seeded bank card's number shows once the account list has loaded.
        waitFor("the accounts", () -> textOf(accounts).contains("6222020000000000001"));
        return accounts;
    }

    /** The pay password keypad, once the screen has let the soft keyboard close. */
    private static PopupWindow keypad() {
        // The keypad appears only after the soft keyboard closes, so it is polled with the clock
        // running rather than read at once.
        later("the keypad", () -> popup() != null && popup().isShowing());
        return popup();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits while the clock runs on (the withdraw screen checks the amount after a delay). */
    private static void later(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll moves the main looper clock on by 100 ms so delayed posts run. Without
            // this, time would not advance and a delayed check would never fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static View row(AccountManagerListActivity accounts, String account) {
        // Only the ListView now shown in the window is searched, and only its attached child rows.
        ListView list = shownList(accounts.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(account)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists all the list's text, so the rows that were present are visible.
        throw new AssertionError("no row " + account + " in\n" + textOf(list));
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
