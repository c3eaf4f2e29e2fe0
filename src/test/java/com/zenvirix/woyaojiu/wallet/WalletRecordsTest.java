/*
 * Covers the wallet that the user centre opens for seed user 3. It checks the balance, the
 * unsettled amount and records, the income-only view, a withdrawal with its arrival amount, the
 * withdrawal records, the phone's amount checks, a pending withdrawal blocking the next, and a
 * user without an account being sent to add a card. The withdraw(...) helper opens the withdraw
 * screen and first checks that it shows the same balance as the wallet.
 */
package com.zenvirix.woyaojiu.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.user.UserChangeBankCardActivity;
import com.zenvirix.woyaojiu.ui.user.account.AccountWalletActivity;
import com.zenvirix.woyaojiu.ui.user.account.UserWithDrawActivity;
import com.zenvirix.woyaojiu.ui.user.account.UserWithDrawRecordListActivity;

import org.junit.Test;

/** The wallet the user centre opens (AccountWalletActivity), its withdraw screen and the withdrawal records. */
public class WalletRecordsTest extends WalletTest {

    @Test
    public void balanceUnsettledAndRecords() {
        AccountWalletActivity wallet = wallet("13800000003");
        String shown = textOf(wallet);
        // The balance view lists recharge and withdrawal records but no sales income, and it shows
        // 14.00 as unsettled.
        assertTrue(shown, shown.contains("1000.00") && shown.contains("待结算：¥14.00"));
        assertTrue(shown, shown.contains("余额充值") && shown.contains("余额提现"));
        assertFalse(shown, shown.contains("销售收益"));
    }

    @Test
    public void incomeRecords() {
        // The income row opens the same activity class, which then lists only sales income records
        // and no recharges.
        centreRow("13800000003", R.id.ll_user_center_income);
        AccountWalletActivity income = follow(AccountWalletActivity.class);
        waitFor("the income records", () -> textOf(income).contains("销售收益"));
        assertTrue(textOf(income).contains("订单202404030900000003收益"));
        assertFalse(textOf(income).contains("余额充值"));
    }

    /** The arrival amount follows the fee rate; the wallet shows the balance less the amount. */
    @Test
    public void withdraw() {
        AccountWalletActivity wallet = wallet("13800000003");
        UserWithDrawActivity withdraw = withdraw(wallet);
        type(withdraw, R.id.et_withdraw_amount, "100");
        // Typing 100 updates the arrival line on the phone, before anything is submitted, to
        // 1.00元.
        assertEquals("实际到账：1.00元", textOf(withdraw.findViewById(R.id.tv_arrival_amount)).trim());
        click(withdraw, R.id.tv_withdraw_submit);
        waitFor("the request", withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());
        back(wallet, withdraw);
        // Back on the wallet, the balance view refreshes to 1000.00 − 100 = 900.00, and the server
        // agrees.
        waitFor("the new balance", () -> textOf(wallet.findViewById(R.id.tv_user_account)).trim().equals("900.00"));
        assertEquals("900.00", balance("3"));
    }

    @Test
    public void withdrawalRecords() {
        UserWithDrawActivity withdraw = withdraw(wallet("13800000003"));
        click(withdraw, R.id.time_cl_rightLayout);
        UserWithDrawRecordListActivity records = follow(UserWithDrawRecordListActivity.class);
        // Waits for the seeded 100.00 record, then checks that it names the Alipay account.
        waitFor("the records", () -> textOf(records).contains("100.00"));
        assertTrue(textOf(records), textOf(records).contains("支付宝 wang@example.com"));
    }

    /** Empty, zero and more than the balance, whole or with cents, are refused on the phone; nothing reaches the server. */
    @Test
    public void withdrawAmountChecks() {
        UserWithDrawActivity withdraw = withdraw(wallet("13800000003"));
        click(withdraw, R.id.tv_withdraw_submit);
        // Each refusal is checked by its toast right after the tap, with no wait, because these
        // checks run on the phone.
        assertEquals("请输入提现金额不能为空", toast());
        type(withdraw, R.id.et_withdraw_amount, "0");
        click(withdraw, R.id.tv_withdraw_submit);
        assertEquals("提现金额必须大于0", toast());
        // 1000.50 is only 0.50 above the balance and is still refused, as the whole amount 1001 is
        // below.
        type(withdraw, R.id.et_withdraw_amount, "1000.50");
        click(withdraw, R.id.tv_withdraw_submit);
        assertEquals("提现金额不能大于可提现余额", toast());
        type(withdraw, R.id.et_withdraw_amount, "1001");
        click(withdraw, R.id.tv_withdraw_submit);
        assertEquals("提现金额不能大于可提现余额", toast());
        // After all the refusals the screen is still open and the stored balance is unchanged.
        assertFalse(withdraw.isFinishing());
        assertEquals("1000.00", balance("3"));
    }

    /** While one withdrawal is pending the next is refused on the phone, the balance already lowered. */
    @Test
    public void aPendingWithdrawalBlocksTheNext() {
        AccountWalletActivity wallet = wallet("13800000003");
        UserWithDrawActivity first = withdraw(wallet);
        type(first, R.id.et_withdraw_amount, "300");
        click(first, R.id.tv_withdraw_submit);
        back(wallet, first);
        // The first request lowers the shown balance to 1000.00 − 300 = 700.00 before the second
        // attempt starts.
        waitFor("the new balance", () -> textOf(wallet.findViewById(R.id.tv_user_account)).trim().equals("700.00"));
        UserWithDrawActivity second = withdraw(wallet);
        type(second, R.id.et_withdraw_amount, "100");
        click(second, R.id.tv_withdraw_submit);
        // The second request is refused with "没有可提现的金额", and the balance stays at 700.00.
        assertEquals("没有可提现的金额", toast());
        assertEquals("700.00", balance("3"));
    }

    /** Without a withdrawal account the withdraw button asks for a card first. */
    @Test
    public void withdrawWithoutAnAccountAsksForACard() {
        // User 13800000005 has no withdrawal account, so the withdraw button starts
        // UserChangeBankCardActivity instead of the withdraw screen.
        AccountWalletActivity wallet = wallet("13800000005");
        click(wallet, R.id.tv_wallet_withdraw);
        follow(UserChangeBankCardActivity.class);
    }

    private UserWithDrawActivity withdraw(AccountWalletActivity wallet) {
        click(wallet, R.id.tv_wallet_withdraw);
        UserWithDrawActivity withdraw = follow(UserWithDrawActivity.class);
        // The withdraw screen must contain the wallet's trimmed balance text, so both screens show
        // the same amount before any test types in an amount.
        assertTrue(textOf(withdraw), textOf(withdraw).contains(textOf(wallet.findViewById(R.id.tv_user_account)).trim()));
        return withdraw;
    }
}
