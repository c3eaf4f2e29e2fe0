/*
 * Drives seed user 1's order list end to end. Each test enters through orders(entry) from
 * OrderTest, finds an order's row by its number, taps a labelled row button, confirms the dialog
 * where one appears and polls with waitFor until the list reloads. Results are read back from row
 * text, button labels, the latest toast and, for deletion, from ServerApi itself. Some tests
 * change server state through ServerApi first: either before the list opens, so a seeded row shows
 * another state, or after it has loaded, so the row is stale when its button is tapped.
 */
package com.zenvirix.woyaojiu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsLogisticsListActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsRefundClassActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderInfoActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** My orders (UserOrderListActivity around UserOrderListFragment) and what each row's buttons do. */
public class OrderListTest extends OrderTest {
    /**
     * Order numbers of the seeded orders. row() returns the first shown row whose text contains
     * one, so each must differ from the others within a list.
     */
    static final String UNPAID = "202404010900000001", PAID = "202404020900000002", SHIPPED = "202404030900000003",
            RECEIVED = "202404040900000004", DONE = "202403200900000005";

    @Test
    public void listOrdersByState() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_wai_pay);
        String unpaid = textOf(list(orders));
        assertTrue(unpaid, unpaid.contains(UNPAID) && unpaid.contains("待付款"));
        // The unpaid entry filters the list, so the paid and finished orders must not appear on
        // it.
        assertFalse(unpaid, unpaid.contains(PAID) || unpaid.contains(DONE));
        // Tapping 全部 shows another pager page. list() resolves the visible fragment on each poll,
        // so the wait follows the new page until the finished order shows.
        tapText(orders.findViewById(R.id.pst_user_order_list), "全部");
        waitFor("all orders", () -> textOf(list(orders)).contains(DONE));
        String all = textOf(list(orders));
        for (String no : new String[]{UNPAID, PAID, SHIPPED, RECEIVED}) {
            assertTrue(all, all.contains(no));
        }
    }

    @Test
    public void payAnUnpaidOrder() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_wai_pay);
        button(orders, UNPAID, "立即付款");
        PayActivity pay = follow(PayActivity.class);
        // The pay screen fills in after it opens, so the test waits for the amount text instead of
        // asserting at once.
        waitFor("the pay screen", () -> textOf(pay).contains("128.00"));
    }

    @Test
    public void cancelAnOrder() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        button(orders, UNPAID, "取消订单");
        confirm();
        // The row text is polled because the state change reloads the list asynchronously; the
        // toast is read only once the row has changed.
        waitFor("the cancelled order", () -> textOf(row(orders, UNPAID)).contains("已取消"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // After cancelling, the row offers a single button, deletion.
        assertEquals("删除订单", buttons(orders, UNPAID));
    }

    @Test
    public void confirmReceipt() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        button(orders, SHIPPED, "确认收货");
        confirm();
        // After receipt the row shows 待评价, and its buttons shrink to 立即评价 alone.
        waitFor("the received order", () -> textOf(row(orders, SHIPPED)).contains("待评价"));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("立即评价", buttons(orders, SHIPPED));
    }

    @Test
    public void deleteAnOrder() {
        // Updates an order's state on the server before the list opens. The test then expects the
        // UNPAID row to offer 删除订单.
        ServerApi.updateOrderState("1", "4", "1");
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        button(orders, UNPAID, "删除订单");
        confirm();
        waitFor("the order gone", () -> !textOf(list(orders)).contains(UNPAID));
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        // Removal is also checked against the server's own order list, not only against the
        // adapter.
        assertFalse(ServerApi.getOrderList("1", "-1", 1, "0").contains(UNPAID));
    }

    @Test
    public void orderDetail() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        ListView list = list(orders);
        // Converts the row's child index to a list position. With first visible position 0 and the
        // row at child 3, position is 3. Subtracting the first visible position gives child 3 back
        // for performItemClick, which also receives the position as the id.
        int position = list.indexOfChild(row(orders, SHIPPED)) + list.getFirstVisiblePosition();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        UserOrderInfoActivity info = follow(UserOrderInfoActivity.class);
        waitFor("the detail", () -> textOf(info).contains(SHIPPED));
        String shown = textOf(info);
        // Each fragment must appear somewhere in the detail screen's text for the shipped order.
        for (String part : new String[]{"待收货", "林小姐", "文三路100号", "手撕风干牛肉", "×2", "请尽快发货", "SF1234567890"}) {
            assertTrue(shown, shown.contains(part));
        }
    }

    @Test
    public void trackLogistics() {
        ShopsLogisticsListActivity logistics = logistics();
        String shown = textOf(logistics);
        assertTrue(shown, shown.contains("顺丰速运") && shown.contains("SF1234567890") && shown.contains("快件已揽收"));
    }

    @Test
    public void copyTheTrackingNumber() {
        ShopsLogisticsListActivity logistics = logistics();
        click(logistics, R.id.tv_shops_logistics_copy);
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the primary clip's first item to show the copy reached the system clipboard.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shared by the two logistics tests. It opens the receive entry, taps 查看物流 on the shipped
     * order and waits for a trace line, so callers start with the trace loaded.
     */
    private ShopsLogisticsListActivity logistics() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_receive);
        button(orders, SHIPPED, "查看物流");
        ShopsLogisticsListActivity logistics = follow(ShopsLogisticsListActivity.class);
        waitFor("the trace", () -> textOf(logistics).contains("快件派送中"));
        return logistics;
    }

    /** "Refund progress" on an order in after-sale opens the refund type picker; a pick reloads the list. */
    @Test
    public void refundProgress() {
        // Files a refund request through the server API before the list opens. The test then
        // expects the finished order in the after-sale tab with 退款进度 as its only button.
        ServerApi.applyReturnMoney("5", "0", "1", "2", "13800000001", "不想要了", new ArrayList<>());
        UserOrderListActivity orders = orders(R.id.tv_user_center_after_sale);
        assertEquals("退款进度", buttons(orders, DONE));
        button(orders, DONE, "退款进度");
        ShopsRefundClassActivity picker = follow(ShopsRefundClassActivity.class);
        assertTrue(textOf(picker), textOf(picker).contains("退款类型") && textOf(picker).contains("仅退款"));
        // Picking the first type must put id 1 in the picker's result intent; back() then returns
        // to the list.
        pick(picker, 0);
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("id"));
        back(orders, picker);
        // Polls until the reloaded row shows 退款进度 again, then checks its state text contains 已退款.
        waitFor("the reloaded list", () -> "退款进度".equals(buttons(orders, DONE)));
        assertTrue(textOf(row(orders, DONE)).contains("已退款"));
    }

    /** The buttons each order state shows (a button shown is a button the list acts on). */
    @Test
    public void buttonsByOrderState() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        // buttons() reads btn2 before btn1 and joins them with |, so 取消订单 sits on btn2 and 立即付款 on
        // btn1.
        assertEquals("取消订单|立即付款", buttons(orders, UNPAID));
        assertEquals("查看物流", buttons(orders, PAID));
        assertEquals("查看物流|确认收货", buttons(orders, SHIPPED));
        assertEquals("立即评价", buttons(orders, RECEIVED));
        assertEquals("申请售后", buttons(orders, DONE));
    }

    /** A change the server refuses (the order moved on elsewhere) shows its reason and changes nothing. */
    @Test
    public void refusedStateChangeShowsTheReason() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        // Changes an order's state on the server after the list has loaded. The SHIPPED row
        // therefore still offers 确认收货 when it is tapped, and the server refuses the change.
        ServerApi.updateOrderState("3", "6", "1");
        button(orders, SHIPPED, "确认收货");
        confirm();
        waitFor("the refusal", () -> "该订单不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
        // The row keeps both buttons, because the refusal leaves the list as it was.
        assertEquals("查看物流|确认收货", buttons(orders, SHIPPED));
    }
}
