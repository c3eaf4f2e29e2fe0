/*
 * Tests the home tab as a user sees it: the modules, banner, adverts, feed paging,
 * pull-to-refresh, the promo popup and the merchant's shelf toggle. Each test opens tab 0 through
 * HomeBase.tab, which waits for a given text to appear, and then acts on the fragment's view or
 * its window root. Some tests first change the stub server's tables through table or addGoods, so
 * the app loads the changed data. inRow finds a control inside the same feed row as a given text.
 */
package com.zenvirix.woyaojiu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.merchant.IsApplyMerchantActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The home tab. */
public class HomeTest extends HomeBase {

    @Test
    public void homePageAndPullToRefresh() {
        Fragment home = tab(launch(), 0, "食品生鲜");
        assertShows(home.getView(), "家居日用", "全部商品", "每日签到", "鲜果街", "居家街");
        ViewPager banner = (ViewPager) ((ViewGroup) home.getView().getRootView().findViewById(R.id.bv_banner_out)).getChildAt(0);
        // The banner's ViewPager adapter must hold 5 pages.
        assertEquals(5, banner.getAdapter().getCount());

        // The stub server's first module is renamed before the pull, so the new name can only
        // appear if the refresh fetched the page again.
        table("modules").get(0).put("module_name", "新鲜食品");
        ListView list = (ListView) home.getView().findViewById(R.id.lv_main_goods);
        // A drag down from y=50 to y=600 is the pull-to-refresh gesture.
        drag(list, 50, 600);
        waitFor("the page reloaded", () -> textOf(home.getView()).contains("新鲜食品"));
    }

    @Test
    public void feedOpensGoods() {
        Fragment home = tab(launch(), 0, "食品生鲜");
        waitFor("the feed", () -> find(home.getView(), "云南高山蓝莓") != null);
        tap(home.getView(), "云南高山蓝莓");
        Intent opened = follow(ShopsGoodsInfoActivity.class).getIntent();
        assertEquals("2", opened.getStringExtra("goods_id"));
        // Goods opened from the home feed carry "order_source" "1".
        assertEquals("1", opened.getStringExtra("order_source"));
    }

    @Test
    public void feedPagesOnScrollAndGoesBackToTop() {
        addGoods(30);
        Fragment home = tab(launch(), 0, "食品生鲜");
        ListView list = (ListView) home.getView().findViewById(R.id.lv_main_goods);
        waitFor("page 1", () -> list.getFooterViewsCount() == 1);
        // Here the adapter counts a header and the loading footer, so getCount() minus 2 gives
        // page 1's 15 rows.
        assertEquals(15, list.getAdapter().getCount() - 2);
        scrollToEnd(list);
        waitFor("page 2", () -> list.getFooterViewsCount() == 0);
        // After page 2 the footer is gone and only the header remains counted, which leaves 19
        // rows.
        assertEquals(19, list.getAdapter().getCount() - 1);
        assertTrue(find(home.getView(), "苹果 30") != null);
        // After the scroll, the back-to-top control tagged "up_top" is visible, and clicking it
        // brings the list back to position 0.
        View up = home.getView().getRootView().findViewWithTag("up_top");
        assertEquals(View.VISIBLE, up.getVisibility());
        up.performClick();
        idle();
        assertEquals(0, list.getFirstVisiblePosition());
    }

    @Test
    public void bannerOpensGoods() {
        Fragment home = tab(launch(), 0, "食品生鲜");
        ViewPager banner = (ViewPager) ((ViewGroup) home.getView().getRootView().findViewById(R.id.bv_banner_out)).getChildAt(0);
        waitFor("banner pages", () -> banner.getChildCount() > 0);
        // The first laid-out banner page leads to goods "1".
        banner.getChildAt(0).performClick();
        assertEquals("1", follow(ShopsGoodsInfoActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void singleAdvertOpensWebPage() {
        List<Map<String, Object>> adverts = table("adverts");
        // Every advert except id "5" is removed, so that the single-advert layout is the one
        // shown.
        adverts.removeIf(a -> !"5".equals(a.get("advert_id")));
        adverts.get(0).put("advert_title", "新手指南：下单与支付全攻略");
        Fragment home = tab(launch(), 0, "食品生鲜");
        View advert = home.getView().getRootView().findViewById(R.id.iv_home_headerview_ad);
        assertEquals(View.VISIBLE, advert.getVisibility());
        advert.performClick();
        Intent web = peekStarted();
        assertEquals(WebViewHelperActivity.class.getName(), web.getComponent().getClassName());
        // The 13-character title "新手指南：下单与支付全攻略" arrives cut to its first 10 characters.
        assertEquals("新手指南：下单与支付", web.getStringExtra("title"));
        assertEquals(server.baseUrl() + "page/help/1", web.getStringExtra("url"));
    }

    @Test
    public void moduleOpensItsGoodsList() {
        Fragment home = tab(launch(), 0, "食品生鲜");
        // Tapping a module by its name opens a goods list of that module only.
        tap(home.getView(), "食品生鲜");
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        waitFor("module goods", () -> find(list.getWindow().getDecorView(), "手撕风干牛肉") != null);
        assertFalse(textOf(list).contains("麦饭石不粘炒锅"));
    }

    @Test
    public void memberModuleAsksAVisitorToLogIn() {
        Fragment home = tab(launch(), 0, "食品生鲜");
        // Without a logged-in user, the member module leads to the login screen.
        tap(home.getView(), "开通会员");
        follow(UserLoginActivity.class);
    }

    @Test
    public void themeStreetOpensItsGoods() {
        Fragment home = tab(launch(), 0, "鲜果街");
        // A theme street opens a list of only its own goods, so goods from other streets are
        // absent.
        tap(home.getView(), "鲜果街");
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        waitFor("street goods", () -> find(list.getWindow().getDecorView(), "云南高山蓝莓") != null);
        assertFalse(textOf(list).contains("每日坚果大礼包"));
    }

    @Test
    public void promoPopupLeadsToMerchantApply() {
        login("13800000001");
        tab(launch(), 0, "食品生鲜");
        // For this logged-in user, opening the home tab shows a promo dialog. Tapping its image
        // closes the dialog and opens the merchant application.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.img_dialog_image).performClick();
        idle();
        assertFalse(popup.isShowing());
        follow(IsApplyMerchantActivity.class);
    }

    @Test
    public void merchantTogglesShelfFromFeed() {
        login("13800000003");
        Fragment home = tab(launch(), 0, "食品生鲜");
        waitFor("the feed", () -> find(home.getView(), "手撕风干牛肉") != null);
        // User "13800000003" sees a shelf control in the feed row.
        View shelf = inRow(home.getView(), "手撕风干牛肉", R.id.tv_mgi_shelf);
        assertEquals(View.VISIBLE, shelf.getVisibility());
        shelf.performClick();
        waitForToast("上架成功");
        // The row's shelf control is looked up again, so the second click goes to the view the row
        // shows now. The second click undoes the first.
        inRow(home.getView(), "手撕风干牛肉", R.id.tv_mgi_shelf).performClick();
        waitForToast("下架成功");
    }

    /** The view of this id in the row that shows the given text. */
    static View inRow(View root, String text, int id) {
        // Walks up from the text's view until an ancestor contains the id. The text must be shown,
        // and it must sit inside a view that holds that id.
        for (View v = find(root, text); ; v = (View) v.getParent()) {
            if (v.findViewById(id) != null) {
                return v.findViewById(id);
            }
        }
    }
}
