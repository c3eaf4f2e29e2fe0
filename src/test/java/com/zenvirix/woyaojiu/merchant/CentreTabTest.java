/*
 * Robolectric tests of the main screen's third tab, run as the users that MerchantTest logs in.
 * Each test but the first reaches the tab through centre(...), which logs in by phone number,
 * launches MainActivity and taps tab index 2, then reads the fragment tagged "hh_tab_2". The tests
 * check which fragment each user gets, open a goods item from a VIP customer's shop page, and
 * drive the share panel popup until a toast or a saved poster file shows the outcome.
 */
package com.zenvirix.woyaojiu.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.fragment.centershop.MainOpenShopFragment;
import com.zenvirix.woyaojiu.fragment.centershop.MainUserShopFragment;
import com.zenvirix.woyaojiu.fragment.centershop.VipMainShopFragment;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The centre tab: the page each user type gets, a VIP customer's shop, a founder's share poster. */
public class CentreTabTest extends MerchantTest {

    /** A visitor is sent to log in; then the page follows the user type (and a customer's shop). */
    @Test
    public void centreTabFollowsUserType() {
        // No login() is called first, so MainActivity starts with no user signed in.
        MainActivity visitor = launch();
        RadioGroup tabs = (RadioGroup) visitor.findViewById(R.id.hh_main_tabs);
        // Child 2 is the same tab index that centre() taps.
        tabs.getChildAt(2).performClick();
        follow(UserLoginActivity.class);
        // After the login redirect the tab selection goes back to the first tab, and the next line
        // checks that no centre fragment was attached.
        assertEquals(tabs.getChildAt(0).getId(), tabs.getCheckedRadioButtonId());
        assertNull(centreFragment(visitor));
        // Each pair is a phone number and the fragment class it must get, and two numbers expect
        // the same class. Each pass of the loop calls centre() again, so every case runs in a
        // freshly launched MainActivity.
        Object[][] cases = {{"13800000002", VipMainShopFragment.class}, {"13800000005", MainUserShopFragment.class},
                {"13800000004", MainOpenShopFragment.class}, {"13800000006", MainOpenShopFragment.class}};
        for (Object[] c : cases) {
            assertEquals(c[1], centreFragment(centre((String) c[0])).getClass());
        }
    }

    @Test
    public void browseMyVipShop() {
        MainActivity main = centre("13800000001");
        View page = centreFragment(main).getView();
        ListView list = waitRows(page, "云南高山蓝莓");
        assertTrue(textOf(page).contains("老王优选店"));
        assertTrue(textOf(page).contains("只卖自己吃过的好东西"));
        // tapCell(list, 1, 2) taps row headerCount + 1/2 = headerCount + 0 and child 1 % 2 = 1,
        // which is the second cell of the first data row.
        tapCell(list, 1, 2);
        ShopsGoodsInfoActivity goods = follow(ShopsGoodsInfoActivity.class);
        // The tapped cell's goods id reaches the detail screen as the "goods_id" string extra.
        assertEquals("2", goods.getIntent().getStringExtra("goods_id"));
        waitText(goods, "云南高山蓝莓");
    }

    @Test
    public void shareMyVipShop() {
        MainActivity main = centre("13800000002");
        View page = centreFragment(main).getView();
        waitText(page, "老王优选店");
        page.findViewById(R.id.iv_shop_info_share).performClick();
        tapShareItem("微信好友");
        // The test expects this toast because the WeChat client is not installed on the test
        // device.
        waitToast("您还没有安装微信");
    }

    @Test
    public void founderSharesAndSavesPoster() {
        MainActivity main = centre("13800000004");
        View page = centreFragment(main).getView();
        waitText(page, "分享海报");
        // Storage write permission is granted before either share action, since saving the poster
        // writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.tv_mopf_action).performClick();
        tapShareItem("QQ");
        waitToast("您还没有安装QQ");
        // The panel is opened a second time to reach the save item.
        page.findViewById(R.id.tv_mopf_action).performClick();
        tapShareItem("保存海报");
        PopupWindow poster = popup();
        assertTrue(textOf(poster.getContentView()).contains("创始人李总"));
        poster.getContentView().findViewById(R.id.iv_popup_shop_share_save).performClick();
        waitToast("海报已保存到");
        // The toast is the fixed prefix followed by the file path, so cutting off the prefix
        // leaves the path that the next line checks for a non-empty file.
        String path = ShadowToast.getTextOfLatestToast().substring("海报已保存到".length());
        assertTrue(new File(path).length() > 0);
    }
}
