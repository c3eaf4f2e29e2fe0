/*
 * Checks the guards on the order confirm screen. A coupon and points cannot both be applied, a
 * percent-off coupon scales the total, and commit is refused when there is no address. Each
 * refusal is seen as a toast while peekStarted stays null, which shows that no next screen was
 * launched.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;
import com.zenvirix.woyaojiu.ui.user.UserCouponListUsableActivity;

import org.junit.Test;

/** The rules of the order confirm screen: coupon or points, the discount coupon, the address. */
public class OrderRulesTest extends ShopTest {

    @Test
    public void couponAndPointsExcludeEachOther() {
        ShopsShopCartOrderConfirmActivity confirm = cartOrder();
        // Points are ticked first, so the coupon row must now refuse to open its list.
        tap(confirm.findViewById(R.id.iv_sscoc_shopcart_confirm_point_check));
        tap(confirm.findViewById(R.id.ll_sscoc_shopcart_confirm_coupon));
        assertEquals("优惠券和积分不能同时使用", toast());
        assertNull(peekStarted());
        // Unticking points restores the full 119.80 and frees the coupon row.
        tap(confirm.findViewById(R.id.iv_sscoc_shopcart_confirm_point_check));
        assertTrue(textOf(confirm), textOf(confirm).contains("实付款：¥119.80"));
        tap(confirm.findViewById(R.id.ll_sscoc_shopcart_confirm_coupon));
        UserCouponListUsableActivity coupons = follow(UserCouponListUsableActivity.class);
        waitFor("the coupons", () -> textOf(coupons).contains("满100减10"));
        pick(coupons.getPageListView(), 0);
        returnResult(confirm, coupons);
        // The earlier toast is cleared, so the next assertion can match only a toast raised by the
        // points box.
        org.robolectric.shadows.ShadowToast.reset();
        tap(confirm.findViewById(R.id.iv_sscoc_shopcart_confirm_point_check));
        assertEquals("优惠券和积分不能同时使用", toast());
        // The refusal leaves the coupon in force, so the total stays at 119.80 - 10.00.
        assertTrue(textOf(confirm), textOf(confirm).contains("实付款：¥109.80"));
    }

    @Test
    public void discountCouponTakesItsShareOff() {
        ShopsShopCartOrderConfirmActivity confirm = buyNow("13800000002", "每日坚果大礼包");
        tap(confirm.findViewById(R.id.ll_sscoc_shopcart_confirm_coupon));
        UserCouponListUsableActivity coupons = follow(UserCouponListUsableActivity.class);
        // Seed user 2's coupon gives 90% above 50. On one 99.00 bag that leaves 99.00 x 0.9 =
        // 89.10.
        waitFor("the coupons", () -> textOf(coupons).contains("满50享9折"));
        pick(coupons.getPageListView(), 0);
        returnResult(confirm, coupons);
        assertTrue(textOf(confirm), textOf(confirm).contains("实付款：¥89.10"));
    }

    @Test
    public void anAddressIsRequired() {
        // Seed user 6 has no saved address, so commit must stop at a toast.
        ShopsShopCartOrderConfirmActivity confirm = buyNow("13800000006", "每日坚果大礼包");
        tap(confirm.findViewById(R.id.tv_sscoc_shopcart_order_confirm_commit));
        assertEquals("请添加收货地址", toast());
        assertNull(peekStarted());
    }
}
