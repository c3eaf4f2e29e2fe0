/*
 * Tests seed user 1's lists, each opened from the user centre through centre() and tap(). Each
 * test follows to the list activity and waits for a known entry before checking text. Tests that
 * change data confirm the dialog that appears, wait for the screen or toast to update and then
 * query the server again through ServerApi or BaseDataManager.request, so the removal or edit is
 * checked in stored data too. Coupon tests reach each state's page through the fragments' state
 * argument; the address test pairs form fields with values and works on rows by child index.
 */
package com.zenvirix.woyaojiu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.BaseDataManager;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressAddActivity;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressListActivity;
import com.zenvirix.woyaojiu.fragment.user.UserCouponListFragment;
import com.zenvirix.woyaojiu.ui.user.PointsChangeRecordListActivity;
import com.zenvirix.woyaojiu.ui.user.UserCollectGoodsActivity;
import com.zenvirix.woyaojiu.ui.user.UserCouponListActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Seed user 1's lists, each opened from its row of the user centre: points records, coupons (one
 * usable 满100减10, one used 无门槛5元券, one expired 春节满50减5), collected goods (每日坚果大礼包,
 * 玻尿酸补水面膜) and two addresses.
 */
public class MyListsTest extends UserTest {

    @Test
    public void pointsHistory() {
        // Opens the points record list from its row in the user centre, entered as seed user 1.
        tap(centre("13800000001"), R.id.ll_user_center_points);
        PointsChangeRecordListActivity points = follow(PointsChangeRecordListActivity.class);
        waitFor("records", () -> textOf(points).contains("新人礼"));
        String text = textOf(points);
        // The total must read +1180, and the sign-in record must come before the registration
        // record in the shown text.
        assertTrue(text, text.contains("+1180") && text.indexOf("签到获得10积分") < text.indexOf("注册赠送积分"));
    }

    /**
     * Shared coupon entry. It waits for both the usable coupon and the 未使用(1) count, since the
     * tests check the count labels as well as the rows.
     */
    private UserCouponListActivity coupons() {
        tap(centre("13800000001"), R.id.ll_user_center_coupon);
        UserCouponListActivity coupons = follow(UserCouponListActivity.class);
        waitFor("usable coupons and the counts",
                () -> textOf(coupons).contains("满100减10") && textOf(coupons).contains("未使用(1)"));
        return coupons;
    }

    /**
     * Finds the coupon page whose state argument equals the given value. The tests use 1 for
     * usable, 2 for used and 3 for expired, and an unmatched state fails with an AssertionError.
     */
    private static UserCouponListFragment tab(UserCouponListActivity coupons, String state) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (state.equals(f.getArguments().getString("state"))) {
                return (UserCouponListFragment) f;
            }
        }
        throw new AssertionError("no tab " + state);
    }

    @Test
    public void couponsByStateWithCounts() {
        UserCouponListActivity coupons = coupons();
        assertTrue(textOf(coupons).contains("已使用(1)"));
        // The tab strip's first child holds the tab views; clicking child 1 must move the pager to
        // item 1.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.pstv_acty_user_coupon)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.vp_user_acty_user_coupon)).getCurrentItem());
        waitFor("used coupons", () -> textOf(tab(coupons, "2").getView()).contains("无门槛5元券"));
        // The used page must not show the usable coupon.
        assertFalse(textOf(tab(coupons, "2").getView()).contains("满100减10"));
        waitFor("expired coupons", () -> textOf(tab(coupons, "3").getView()).contains("春节满50减5"));
    }

    @Test
    public void deleteACoupon() {
        UserCouponListActivity coupons = coupons();
        UserCouponListFragment usable = tab(coupons, "1");
        // Long-pressing the first usable row asks to delete it; confirming must remove the row and
        // drop the count to 未使用(0).
        longPress(usable.getPageListView(), 0);
        confirm();
        waitFor("the row gone and the count down", () -> !textOf(usable.getView()).contains("满100减10")
                && textOf(coupons).contains("未使用(0)"));
        // Removal is also checked on the server's usable coupon list.
        assertFalse(ServerApi.getUserCouponList("1", 1, "1").contains("满100减10"));
    }

    private UserCollectGoodsActivity collection() {
        tap(centre("13800000001"), R.id.tv_user_center_collection);
        UserCollectGoodsActivity collect = follow(UserCollectGoodsActivity.class);
        waitFor("collected goods", () -> textOf(collect).contains("每日坚果大礼包"));
        return collect;
    }

    @Test
    public void collectedGoods() {
        String text = textOf(collection());
        assertTrue(text, text.contains("玻尿酸补水面膜"));
    }

    @Test
    public void removeFromCollection() {
        UserCollectGoodsActivity collect = collection();
        ListView list = collect.findViewById(R.id.lv_user_suc_show_content);
        // Takes the first row after any header views; each row is a ViewGroup whose first child is
        // the goods cell that is long-pressed.
        ViewGroup row = (ViewGroup) list.getChildAt(list.getHeaderViewsCount());
        String first = textOf(row.getChildAt(0));
        row.getChildAt(0).performLongClick();
        idle();
        confirm();
        waitForToast("已取消收藏");
        // The first line of the cell's text is used as the goods name, both on screen and in the
        // server's collection list.
        waitFor("the list without it", () -> !textOf(collect).contains(first.split("\n")[0]));
        assertFalse(ServerApi.getGoodsCollectList("1", 1).contains(first.split("\n")[0]));
    }

    /** In edit mode each goods shows a delete icon, which removes it as the long press does. */
    @Test
    public void editModeDeleteIconRemovesTheGoods() {
        UserCollectGoodsActivity collect = collection();
        // The title bar's right button switches on edit mode, and its label changes to 完成.
        click(collect, R.id.time_cl_rightLayout);
        assertTrue(textOf(collect).contains("完成"));
        ListView list = collect.findViewById(R.id.lv_user_suc_show_content);
        View first = ((ViewGroup) list.getChildAt(list.getHeaderViewsCount())).getChildAt(0);
        String name = textOf(first).split("\n")[0];
        View delete = first.findViewById(R.id.imgv_mgi_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        confirm();
        waitForToast("已取消收藏");
        assertFalse(ServerApi.getGoodsCollectList("1", 1).contains(name));
    }

    /** Adds a third address (an empty field refused first), makes it the default, edits it and deletes the second. */
    @Test
    public void deliveryAddresses() {
        tap(centre("13800000001"), R.id.tv_user_center_address);
        UserAddressListActivity addresses = follow(UserAddressListActivity.class);
        waitFor("addresses", () -> textOf(addresses).contains("浙江省杭州市西湖区文三路100号"));
        assertTrue(textOf(addresses).contains("林先生  13900000001"));
        click(addresses, com.albetia.hhbaseutils.R.id.time_cl_rightLayout);
        UserAddressAddActivity form = follow(UserAddressAddActivity.class);
        // Values pair by index with the fields below. The detail address is left empty, so the
        // first save must be refused with a toast and the form stays open.
        String[] values = {"林太太", "13700000001", "广东省", "深圳市", "南山区", ""};
        int[] fields = {R.id.et_uaa_contact, R.id.et_uaa_tel, R.id.et_uaa_province, R.id.et_uaa_city, R.id.et_uaa_district, R.id.et_uaa_details_address};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        click(form, R.id.tv_uaa_save);
        assertEquals("请填写完整的收货信息", toast());
        type(form, R.id.et_uaa_details_address, "科技园1号");
        click(form, R.id.tv_uaa_save);
        // Hands the saved form's result back to the address list, which then shows the third
        // address.
        returnResult(addresses, form);
        waitFor("three addresses", () -> textOf(addresses).contains("广东省深圳市南山区科技园1号"));
        // Row 2 is the new third address; setting it as default moves 默认地址 to it and turns the old
        // default's label into 设为默认.
        operate(addresses, 2, R.id.tv_iuam_default);
        waitFor("the new default", () -> textOf(addresses).contains("科技园1号\n默认地址"));
        assertTrue(textOf(addresses), textOf(addresses).contains("文三路100号\n设为默认"));
        // Editing row 2 must open the form prefilled with that address's detail text.
        operate(addresses, 2, R.id.tv_address_edit);
        UserAddressAddActivity edit = follow(UserAddressAddActivity.class);
        assertEquals("科技园1号", textOf(edit.findViewById(R.id.et_uaa_details_address)).trim());
        type(edit, R.id.et_uaa_details_address, "科技园2号");
        click(edit, R.id.tv_uaa_save);
        returnResult(addresses, edit);
        waitFor("the edit", () -> textOf(addresses).contains("科技园2号"));
        // Deletes row 1, the second address, and confirms.
        operate(addresses, 1, R.id.tv_address_del);
        confirm();
        waitFor("the deletion", () -> !textOf(addresses).contains("世纪大道200号"));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "1");
        String stored = BaseDataManager.request("user/addresslist", params);
        // The stored list must show the edited address as default, the old one as not default and
        // the deleted one gone.
        assertTrue(stored, stored.contains("\"address\":\"科技园2号\",\"is_default\":\"1\"")
                && stored.contains("\"address\":\"文三路100号\",\"is_default\":\"0\"") && !stored.contains("世纪大道200号"));
    }

    /**
     * Clicks the control with the given id inside the address list's child view at index row,
     * counted from 0, then idles so the click's work runs.
     */
    private static void operate(UserAddressListActivity addresses, int row, int id) {
        ((ListView) addresses.findViewById(R.id.lv_user_address_list)).getChildAt(row).findViewById(id).performClick();
        idle();
    }
}
