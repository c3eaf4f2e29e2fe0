/*
 * Drives the order confirm screen under Robolectric. It reaches the screen through the cart tab
 * (cartOrder) or through the goods detail's buy-now popup (buyNow), both inherited from ShopTest.
 * Each test reads the screen's flattened text, taps its coupon, points, address or commit
 * controls, then checks the totals shown and the order that the server records through ServerApi.
 * The cart totals all start from 2 x 59.90 = 119.80: a 10.00 coupon leaves 109.80 and 12.00 of
 * points leaves 107.80. Once commit opens the pay screen, the checks read the user's newest order
 * instead of the screen.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.api.UserRequest;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressAddActivity;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressListActivity;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;
import com.zenvirix.woyaojiu.ui.user.UserCouponListUsableActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;

import org.json.JSONObject;
import org.junit.Test;

/** The order confirm screen, for the cart (seed user 1, apples 2 x 59.90) and for buy-now. */
public class OrderConfirmTest extends ShopTest {

    @Test
    public void reviewCartOrder() {
        // textOf flattens the whole screen into one string, so every check is a substring test.
        // The newline after ¥59.90 pins that price to the end of its own view.
        String text = textOf(cartOrder());
        assertTrue(text, text.contains("收货人：林小姐") && text.contains("阿克苏冰糖心苹果") && text.contains("¥59.90\n") && text.contains("×2")
                && text.contains("有可用优惠券") && text.contains("共有1200积分，可抵扣12.00元")
                && text.contains("实付款：¥119.80"));
    }

    /** A newly registered user has no address: adds one from the order confirm, picks it and submits. */
    @Test
    public void newUserAddsAddress() throws Exception {
        // Registering needs a verify code first, and the code is read back from the test server.
        // The fresh number gives a user with no saved address.
        UserRequest.getVerifyCodeByTel("13900000009", "1");
        UserRequest.regist("13900000009", server.verifyCode("13900000009"), "123456", "");
        ShopsShopCartOrderConfirmActivity confirm = buyNow("13900000009", "每日坚果大礼包");
        // With no address, the confirm screen offers an add-address link that opens the address
        // list, not the form itself.
        tap(confirm.findViewById(R.id.tv_sscoc_add_address));
        UserAddressListActivity addresses = follow(UserAddressListActivity.class);
        waitFor("no addresses", () -> textOf(addresses).contains("暂无数据"));
        // The right side of the list's title bar opens the add form.
        tap(addresses.findViewById(com.albetia.hhbaseutils.R.id.time_cl_rightLayout));
        UserAddressAddActivity form = follow(UserAddressAddActivity.class);
        type(form, R.id.et_uaa_contact, "周先生");
        type(form, R.id.et_uaa_tel, "13900000009");
        type(form, R.id.et_uaa_province, "北京市");
        type(form, R.id.et_uaa_city, "北京市");
        type(form, R.id.et_uaa_details_address, "长安街9号");
        tap(form.findViewById(R.id.tv_uaa_save));
        // Returning the form's result makes the list reload, and the only address is expected to
        // come back marked as the default.
        returnResult(addresses, form);
        waitFor("the new address", () -> textOf(addresses).contains("北京市北京市长安街9号\n默认地址"));
        // The consignee on the confirm screen is filled only after row 0 is picked and the list's
        // result is handed back.
        pick(addresses.findViewById(R.id.lv_user_address_list), 0);
        returnResult(confirm, addresses);
        assertTrue(textOf(confirm), textOf(confirm).contains("收货人：周先生"));
        submit(confirm);
        // The server's order detail must carry the new street, which shows the picked address went
        // out with the order.
        assertTrue(ServerApi.getOrderDetail(newestOrder(UserPrefs.getUserId(confirm)).getString("order_id")).contains("长安街9号"));
    }

    @Test
    public void chooseCouponOrNone() {
        ShopsShopCartOrderConfirmActivity confirm = cartOrder();
        tap(confirm.findViewById(R.id.ll_sscoc_shopcart_confirm_coupon));
        UserCouponListUsableActivity coupons = follow(UserCouponListUsableActivity.class);
        // The usable-coupon list loads asynchronously, so the test waits for the 100-minus-10
        // coupon before picking it.
        waitFor("the coupons", () -> textOf(coupons).contains("满100减10"));
        pick(coupons.getPageListView(), 0);
        returnResult(confirm, coupons);
        // 119.80 - 10.00 = 109.80.
        assertTrue(textOf(confirm), textOf(confirm).contains("实付款：¥109.80"));
        tap(confirm.findViewById(R.id.ll_sscoc_shopcart_confirm_coupon));
        UserCouponListUsableActivity again = follow(UserCouponListUsableActivity.class);
        waitFor("the coupons", () -> textOf(again).contains("满100减10"));
        // The title bar's right button returns with no coupon, which restores the full 119.80.
        tap(again.findViewById(com.albetia.hhbaseutils.R.id.time_cl_rightLayout));
        returnResult(confirm, again);
        assertTrue(textOf(confirm), textOf(confirm).contains("实付款：¥119.80"));
    }

    @Test
    public void usePoints() {
        ShopsShopCartOrderConfirmActivity confirm = cartOrder();
        // Ticking points alone deducts the 12.00 that the 1200 points are worth: 119.80 - 12.00 =
        // 107.80.
        tap(confirm.findViewById(R.id.iv_sscoc_shopcart_confirm_point_check));
        assertTrue(textOf(confirm), textOf(confirm).contains("实付款：¥107.80"));
    }

    @Test
    public void submitCartOrder() throws Exception {
        ShopsShopCartOrderConfirmActivity confirm = cartOrder();
        type(confirm, R.id.et_sscoc_shopcart_confirm_remark, "请尽快发货");
        // submit taps commit and waits for the pay screen, whose amount must equal the
        // undiscounted total.
        PayActivity pay = submit(confirm);
        assertTrue(textOf(pay), textOf(pay).contains("119.80"));
        JSONObject order = newestOrder("1");
        // A submitted but unpaid order is in state 1; the pay tests see it move to 2 once it is
        // paid.
        assertEquals("1", order.getString("order_state"));
        assertTrue(order.toString(), order.toString().contains("阿克苏冰糖心苹果"));
        assertTrue(ServerApi.getOrderDetail(order.getString("order_id")).contains("\"memo\":\"请尽快发货\""));
        // Goods that were checked out must be gone from the server cart.
        assertFalse(serverCart("1").contains("阿克苏冰糖心苹果"));
    }

    @Test
    public void submitBuyNowOrder() throws Exception {
        // Seed user 3 buys one bag at 99.00 straight from the goods detail, without going through
        // the cart.
        ShopsShopCartOrderConfirmActivity confirm = buyNow("13800000003", "每日坚果大礼包");
        assertTrue(textOf(confirm), textOf(confirm).contains("收货人：王老板") && textOf(confirm).contains("¥99.00"));
        PayActivity pay = submit(confirm);
        assertTrue(textOf(pay), textOf(pay).contains("99.00"));
        JSONObject order = newestOrder("3");
        assertEquals("1", order.getString("order_state"));
        assertTrue(order.toString(), order.toString().contains("每日坚果大礼包"));
    }
}
