/*
 * Robolectric tests of the dashboard that the shop-owner number sees on the centre tab, and of
 * each screen a dashboard control opens. dashboard() logs in, opens the tab and waits for the shop
 * name, and every test starts there. It then taps one control, follows the activity it starts and
 * checks lists through waitRows/rowsText, pager pages through page(), and the share panel through
 * tapShareItem and popup(). taskDialog() adds one step: it waits for the sales-task dialog that
 * the dashboard opens.
 */
package com.zenvirix.woyaojiu.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.merchant.MerchantRankingActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopChainStoreListActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopOrderListActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopTaskActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopVipListActivity;
import com.zenvirix.woyaojiu.ui.merchant.TaskInfoActivity;
import com.zenvirix.woyaojiu.ui.merchant.UserShopShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A shop owner's centre tab: the dashboard and the screens it opens. */
public class ShopCentreTest extends MerchantTest {

    /** The dashboard of the seed shop owner (shop 1), loaded. */
    private View dashboard() {
        MainActivity main = centre("13800000003");
        View page = centreFragment(main).getView();
        // Waiting for the shop name means the dashboard's data has loaded before any of its
        // controls is tapped.
        waitText(page, "老王优选店");
        return page;
    }

    /** Taps the dashboard's "difference to the next stage" and waits for the task dialog. */
    private Dialog taskDialog() {
        dashboard().findViewById(R.id.tv_shop_user_sales_difference).performClick();
        // The check requires tv_goto_share inside the dialog, so a different latest dialog, or one
        // still building, does not count as the task dialog.
        waitFor("task dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_goto_share) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shopDashboard() {
        String text = textOf(dashboard());
        assertTrue(text, text.contains("店铺编号：M0001"));
        // The same 562.20 shortfall appears again in the task dialog's text in salesTaskDialog.
        assertTrue(text, text.contains("距离下一阶段还差 562.20 元"));
    }

    @Test
    public void salesTaskDialog() {
        Dialog dialog = taskDialog();
        String text = textOf(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("年度销售冲刺") && text.contains("距离目标还差 562.20 元"));
        dialog.findViewById(R.id.tv_goto_share).performClick();
        follow(ShopTaskActivity.class);
        // Going on to the task list must also dismiss the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void taskListAndDetail() {
        taskDialog().findViewById(R.id.tv_goto_share).performClick();
        ShopTaskActivity tasks = follow(ShopTaskActivity.class);
        // Page 0 of the task pager lists the running task and page 1 lists a second task. Both
        // pages are waited on before the first running row is tapped.
        ListView running = waitRows(page(tasks, R.id.vp_stl_content, 0), "年度销售冲刺");
        waitRows(page(tasks, R.id.vp_stl_content, 1), "春节备货季");
        tapRow(running, 0);
        TaskInfoActivity info = follow(TaskInfoActivity.class);
        waitText(info, "任务期间店铺销售额达到对应阶段");
        String text = textOf(info);
        // The detail shows the task name together with two amounts from the seed data.
        assertTrue(text, text.contains("年度销售冲刺") && text.contains("437.8") && text.contains("20000.00"));
    }

    @Test
    public void shopOrdersByState() {
        View dashboard = dashboard();
        dashboard.findViewById(R.id.tv_shop_user_paid_orders).performClick();
        ShopOrderListActivity orders = follow(ShopOrderListActivity.class);
        // Order pager page 2 must list order ...0002, and the next lines check that order ...0001
        // is absent from it, so each page filters by order state.
        waitRows(page(orders, R.id.vp_us_content, 2), "202404020900000002");
        String paid = rowsText(find(page(orders, R.id.vp_us_content, 2), ListView.class));
        assertTrue(paid, !paid.contains("202404010900000001"));
        // The dashboard view stays usable after the first list opens. The refund entry opens the
        // same activity with pager page 5 selected.
        dashboard.findViewById(R.id.tv_shop_user_refund_orders).performClick();
        assertEquals(5, ((ViewPager) follow(ShopOrderListActivity.class).findViewById(R.id.vp_us_content)).getCurrentItem());
    }

    @Test
    public void vipFans() {
        dashboard().findViewById(R.id.ll_shop_user_vip_list).performClick();
        ShopVipListActivity fans = follow(ShopVipListActivity.class);
        String rows = rowsText(waitRows(fans.getWindow().getDecorView(), "小林"));
        assertTrue(rows, rows.contains("陈经理") && rows.contains("店主小赵"));
    }

    @Test
    public void merchantRanking() {
        dashboard().findViewById(R.id.iv_shop_user_merchant_ranking).performClick();
        MerchantRankingActivity ranking = follow(MerchantRankingActivity.class);
        waitRows(page(ranking, R.id.vp_amr, 0), "老王优选店");
        // Checking the order-ranking radio button moves the pager to page 1. The final assertion
        // checks that the owner's shop is listed above the other shop.
        click(ranking, R.id.rb_shop_ranking_order);
        assertEquals(1, ((ViewPager) ranking.findViewById(R.id.vp_amr)).getCurrentItem());
        String all = rowsText(waitRows(page(ranking, R.id.vp_amr, 1), "小赵生活馆"));
        assertTrue(all, all.indexOf("老王优选店") < all.indexOf("小赵生活馆"));
    }

    @Test
    public void chainStoresAndDrillDown() {
        dashboard().findViewById(R.id.ll_shop_user_chain_store).performClick();
        ShopChainStoreListActivity chain = follow(ShopChainStoreListActivity.class);
        ListView list = waitRows(chain.getWindow().getDecorView(), "小赵生活馆");
        // Tapping a chain store opens another ShopChainStoreListActivity for that store,
        // identified by the "user_id" extra "5", and its own list is empty.
        tapRow(list, 0);
        ShopChainStoreListActivity below = follow(ShopChainStoreListActivity.class);
        assertEquals("5", below.getIntent().getStringExtra("user_id"));
        waitText(below, "暂无数据");
    }

    @Test
    public void myShopSharePage() {
        dashboard().findViewById(R.id.iv_shop_user_share).performClick();
        UserShopShareActivity share = follow(UserShopShareActivity.class);
        waitText(share, "老王优选店");
        // On this share page, tv_share_save opens the share panel, and the WeChat item leads to
        // the not-installed toast.
        click(share, R.id.tv_share_save);
        tapShareItem("微信好友");
        waitToast("您还没有安装微信");
    }

    @Test
    public void merchantPoster() {
        // The QR icon opens the same UserShopShareActivity as the share icon, but this page shows
        // the owner's name and not the shop name.
        dashboard().findViewById(R.id.iv_shop_user_erweima).performClick();
        UserShopShareActivity share = follow(UserShopShareActivity.class);
        waitText(share, "王大成");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share, R.id.tv_share_save);
        // The generate-image item opens a poster popup, and its save button writes the file whose
        // path comes back in the toast.
        tapShareItem("生成图片");
        PopupWindow poster = popup();
        assertTrue(textOf(poster.getContentView()).contains("王大成"));
        poster.getContentView().findViewById(R.id.tv_popup_shop_share_save).performClick();
        waitToast("海报已保存到");
        String path = ShadowToast.getTextOfLatestToast().substring("海报已保存到".length());
        assertTrue(new File(path).length() > 0);
    }

    /** The share panel of a page that was closed does not act for the next share page. */
    @Test
    public void sharePanelActsForThePageShowingIt() {
        // The first share page's panel is opened, dismissed and its activity finished before the
        // poster page opens. The poster must still show the owner's name, so the second panel acts
        // for the page that opened it.
        View page = dashboard();
        page.findViewById(R.id.iv_shop_user_share).performClick();
        UserShopShareActivity share = follow(UserShopShareActivity.class);
        waitText(share, "老王优选店");
        click(share, R.id.tv_share_save);
        popup().dismiss();
        share.finish();
        page.findViewById(R.id.iv_shop_user_erweima).performClick();
        UserShopShareActivity poster = follow(UserShopShareActivity.class);
        waitText(poster, "王大成");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(poster, R.id.tv_share_save);
        tapShareItem("生成图片");
        String shown = textOf(popup().getContentView());
        assertTrue(shown, shown.contains("王大成"));
    }
}
