/*
 * Follows an order from the pay screen to its outcome: paid by balance, answered as unpaid by the
 * third-party apps, paid after setting a pay password, or abandoned. Each test submits through
 * ShopTest and drives the pay screen. It then checks the server through ServerApi, and checks what
 * the confirm screen does once the pay screen's result comes back to it.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.setting.ui.PwdPaySetActivity;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderInfoActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The pay screen after an order is submitted. */
public class PayTest extends ShopTest {

    @Test
    public void payByBalance() throws Exception {
        ShopsShopCartOrderConfirmActivity confirm = buyNow("13800000003", "每日坚果大礼包");
        PayActivity pay = submit(confirm);
        tap(pay.findViewById(R.id.cb_use_balance_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // Seed user 3's pay password is 123456, so six correct digits pay at once.
        keypad("123456");
        waitFor("paid", pay::isFinishing);
        assertEquals("支付成功", toast());
        // Handing the pay result back makes the confirm screen open the paid order's info and
        // finish itself.
        returnResult(confirm, pay);
        UserOrderInfoActivity info = follow(UserOrderInfoActivity.class);
        assertEquals("2", new JSONObject(ServerApi.getOrderDetail(info.getIntent().getStringExtra("order_id")))
                .getJSONObject("result").getString("order_state"));
        // User 3's balance drops by the 99.00 paid: 1000.00 - 99.00 = 901.00.
        assertTrue(ServerApi.getUserFees("3").contains("\"user_fees\":\"901.00\""));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void alipayAndWechatAnswerUnpaid() throws Exception {
        // Both links are registered with the shadow package manager, so the pay screen finds the
        // two apps installed.
        installed("alipays://platformapi/startApp");
        installed("weixin://platformapi/startApp");
        PayActivity pay = submit(cartOrder());
        // The balance option is not offered to the cart user.
        assertFalse(textOf(pay).contains("余额支付"));
        tap(pay.findViewById(R.id.cb_wechat_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // The WeChat flow comes back failed in this environment and reports it with a toast.
        waitFor("WeChat's answer", () -> toast().equals("支付失败"));
        tap(pay.findViewById(R.id.ll_pay_option));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // The waiting dialog closes once the cashier has answered.
        waitFor("the cashier", () -> !ShadowDialog.getLatestDialog().isShowing());
        settle(); // Alipay's answer (unpaid) shows nothing
        // The WeChat toast is still the latest one, since the unpaid Alipay answer raises no toast
        // of its own.
        assertEquals("支付失败", toast());
        // Neither answer finishes the screen or changes the order.
        assertFalse(pay.isFinishing());
        assertEquals("1", newestOrder("1").getString("order_state"));
    }

    @Test
    public void setPayPasswordThenPay() throws Exception {
        ShopsShopCartOrderConfirmActivity confirm = buyNow("13800000007", "每日坚果大礼包");
        PayActivity pay = submit(confirm);
        tap(pay.findViewById(R.id.cb_use_balance_pay));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // Seed user 7 has no pay password yet, so confirming pay first shows a dialog whose OK
        // leads to the setting screen.
        confirmDialog();
        PwdPaySetActivity set = follow(PwdPaySetActivity.class);
        // The form needs the login password, then the new pay password entered twice.
        type(set, R.id.et_set_login_pwd, "123456");
        type(set, R.id.et_set_pay_pwd_pay_pwd, "654321");
        type(set, R.id.et_set_pay_pwd_pay_pwd_again, "654321");
        tap(set.findViewById(R.id.tv_set_pay_pwd_submit));
        // After the setting result is handed back, the next confirm opens the keypad, which
        // accepts the new 654321.
        returnResult(pay, set);
        tap(pay.findViewById(R.id.tv_confirm_pay));
        keypad("654321");
        waitFor("paid", pay::isFinishing);
        assertEquals("2", newestOrder("7").getString("order_state"));
    }

    @Test
    public void abandonToUnpaidOrders() throws Exception {
        ShopsShopCartOrderConfirmActivity confirm = cartOrder();
        PayActivity pay = submit(confirm);
        // Backing out of the pay screen opens the order list at position 1, the tab where the
        // unpaid order is listed.
        tap(pay.findViewById(com.albetia.hhbaseutils.R.id.iv_back));
        UserOrderListActivity orders = follow(UserOrderListActivity.class);
        assertEquals(1, orders.getIntent().getIntExtra("position", 0));
        waitFor("the unpaid order", () -> textOf(orders).contains("阿克苏冰糖心苹果"));
        // The confirm screen finishes once the pay screen's result reaches it, even though the
        // order stays unpaid.
        returnResult(confirm, pay);
        assertTrue(confirm.isFinishing());
        assertEquals("1", newestOrder("1").getString("order_state"));
    }
}
