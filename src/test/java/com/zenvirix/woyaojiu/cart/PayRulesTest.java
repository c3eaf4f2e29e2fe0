/*
 * Exercises the pay screen's guards: the six-digit password keypad, its forgot-password link, and
 * the checks on pay method and balance that run before a payment request. Orders come from
 * submit(buyNow(...)). The server's newest order state shows whether money moved: 1 while unpaid,
 * 2 once paid.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.setting.ui.PwdPaySetActivity;
import com.zenvirix.woyaojiu.ui.PayActivity;

import org.junit.Test;

/** The pay password keypad and the checks made before the cashier is asked. */
public class PayRulesTest extends ShopTest {

    @Test
    public void keypadTakesSixDigitsAndTheRightPassword() throws Exception {
        PayActivity pay = submit(buyNow("13800000003", "每日坚果大礼包"));
        tap(pay.findViewById(R.id.cb_use_balance_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // Six digits submit at once; the wrong password is refused and the order stays unpaid.
        keypad("111111");
        waitFor("the refusal", () -> toast().equals("支付密码错误"));
        assertEquals("1", newestOrder("3").getString("order_state"));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // 12345, one delete, then 56 leaves 123456. So the delete key drops the last digit, and
        // the keypad submits only once six digits remain.
        keypad("12345");
        tap(popup().getContentView().findViewById(R.id.iv_password_number_delete));
        keypad("56");
        waitFor("paid", pay::isFinishing);
        assertEquals("2", newestOrder("3").getString("order_state"));
    }

    @Test
    public void forgotKeyOpensThePayPasswordSetting() {
        PayActivity pay = submit(buyNow("13800000003", "每日坚果大礼包"));
        tap(pay.findViewById(R.id.cb_use_balance_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // The latest popup is the keypad, and its forgot-password text leads to the pay password
        // setting screen.
        tapText(popup().getContentView(), "忘记密码");
        follow(PwdPaySetActivity.class);
    }

    @Test
    public void checksBeforeTheCashier() throws Exception {
        // seed user 7 has 300.00 and buys 4 x 99.00
        PayActivity pay = submit(buyNow("13800000007", "每日坚果大礼包", 4));
        // No pay method is ticked yet.
        tap(pay.findViewById(R.id.tv_confirm_pay));
        assertEquals("请选择支付方式", toast());
        tap(pay.findViewById(R.id.ll_pay_option));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // No handler for the Alipay link is registered here, so that option fails on the phone
        // before any request is made.
        assertEquals("您还没有安装支付宝", toast());
        tap(pay.findViewById(R.id.cb_use_balance_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        assertEquals("余额不足", toast());
        // No keypad opened and the screen stays, so the balance check ran before any password was
        // asked.
        assertTrue(popup() == null || !popup().isShowing());
        assertFalse(pay.isFinishing());
        assertEquals("1", newestOrder("7").getString("order_state"));
    }
}
