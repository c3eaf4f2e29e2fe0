/*
 * Tests the merchant application and the VIP path reached from the user centre or a home module,
 * each as a different stub user with their own application state. Helpers from MerchantTest open
 * the centre or a module and wait for text or toasts. Some tests also seed or read server state
 * directly through the MerchantRequest and GoodsRequest APIs. The checks cover the page text and
 * button state, the form submission with two card images, the service package that must be bought
 * and then paid, the VIP sign-up, and the states in which applying is closed.
 */
package com.zenvirix.woyaojiu.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.main.OpenVipUrlActivity;
import com.zenvirix.woyaojiu.ui.merchant.ApplyShoperActivity;
import com.zenvirix.woyaojiu.ui.merchant.IsApplyMerchantActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The merchant application: its page and state, the form, the package to buy, and joining VIP. */
public class ApplyMerchantTest extends MerchantTest {

    @Test
    public void applicationPageShowsMyState() {
        MainActivity main = centre("13800000006");
        View page = centreFragment(main).getView();
        waitText(page, "提交认证申请");
        assertTrue(page.findViewById(R.id.tv_mopf_action).isEnabled());
        // The page's WebView must have loaded help page 2 from the stub server.
        String url = shadowOf((WebView) page.findViewById(R.id.wv_mopf_info)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "page/help/2", url);
    }

    @Test
    public void submitApplicationWithCardImages() throws Exception {
        MainActivity main = centre("13800000006");
        View page = centreFragment(main).getView();
        waitText(page, "提交认证申请");
        page.findViewById(R.id.tv_mopf_action).performClick();
        ApplyShoperActivity form = follow(ApplyShoperActivity.class);
        waitFor("form", () -> form.findViewById(R.id.tv_submit) != null);
        // The storage and camera permissions are granted before the image buttons are tapped, so
        // picking an image is not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        type(form, R.id.et_apply_shoper_name, "刘新");
        type(form, R.id.et_apply_shoper_tel, "13912345678");
        type(form, R.id.et_apply_shoper_id_number, "330106199001011234");
        click(form, R.id.iv_apply_card_up);
        pickImage(form, "face.png");
        click(form, R.id.iv_apply_card_down);
        pickImage(form, "back.png");
        click(form, R.id.tv_submit);
        waitToast("申请信息已提交");
        // After submitting, the app opens goods "10" with order_source "3", which is the service
        // package.
        ShopsGoodsInfoActivity goods = follow(ShopsGoodsInfoActivity.class);
        assertEquals("10", goods.getIntent().getStringExtra("goods_id"));
        assertEquals("3", goods.getIntent().getStringExtra("order_source"));
        // The application is read back from the server for user "6". The check confirms that both
        // card images were uploaded under "upload/" as two different files.
        JSONObject held = new JSONObject(MerchantRequest.getMerchantApplicationInfo("6")).getJSONObject("result");
        assertEquals("刘新", held.getString("true_name"));
        assertEquals("330106199001011234", held.getString("id_num"));
        assertTrue(held.getString("id_card_face").startsWith(server.baseUrl() + "upload/"));
        assertTrue(held.getString("id_card_back").startsWith(server.baseUrl() + "upload/"));
        assertFalse(held.getString("id_card_face").equals(held.getString("id_card_back")));
    }

    @Test
    public void buyPackageThenPayItsOrder() {
        login("13800000002");
        // An application record for user "2" is created through the API, so the screen shows "去开店"
        // without going through the form.
        MerchantRequest.addMerchant("陈经理", "13800000002", "", "2", "", "");
        MainActivity main = launch();
        IsApplyMerchantActivity apply = openModule(main, "商家入驻", IsApplyMerchantActivity.class);
        waitText(apply, "去开店");
        click(apply, R.id.tv_ami_apply);
        ShopsGoodsInfoActivity goods = follow(ShopsGoodsInfoActivity.class);
        assertEquals("10", goods.getIntent().getStringExtra("goods_id"));
        waitText(goods, "商家入驻服务包");

        // Once an order has been placed through GoodsRequest, the same button opens payment
        // instead of the package's goods page.
        GoodsRequest.addGoodsOrder("2", "10", "0", "0", "1", "", "3", "0", "3", "0");
        apply = openModule(main, "商家入驻", IsApplyMerchantActivity.class);
        waitText(apply, "去开店");
        click(apply, R.id.tv_ami_apply);
        PayActivity pay = follow(PayActivity.class);
        // The amount of 999.00 is passed in the intent's "bundle" extra and is also shown on the
        // payment screen.
        assertEquals("999.00", pay.getIntent().getBundleExtra("bundle").getString("money"));
        waitText(pay, "999.00");
    }

    @Test
    public void joinVip() {
        login("13800000001");
        MainActivity main = launch();
        OpenVipUrlActivity vip = openModule(main, "开通会员", OpenVipUrlActivity.class);
        waitText(vip, "开通");
        // The VIP page's WebView loads help page 3.
        assertEquals(server.baseUrl() + "page/help/3",
                shadowOf((WebView) vip.findViewById(R.id.wv_open_vip_url)).getLastLoadedUrl());
        click(vip, R.id.btn_open_vip);
        ShopsGoodsInfoActivity goods = follow(ShopsGoodsInfoActivity.class);
        // The VIP card is opened as goods with order_source "2".
        assertEquals("2", goods.getIntent().getStringExtra("order_source"));
        waitText(goods, "VIP会员年卡");
    }

    /** A merchant and a founder find the application closed to them. */
    @Test
    public void applicationStates_merchantAndFounderCannotApply() {
        // Each case pairs a login phone with the status text its user must see. In both cases the
        // apply button must be disabled.
        String[][] cases = {{"13800000003", "已开通"}, {"13800000004", "已是门店"}};
        for (String[] c : cases) {
            login(c[0]);
            MainActivity main = launch();
            IsApplyMerchantActivity apply = openModule(main, "商家入驻", IsApplyMerchantActivity.class);
            waitText(apply, c[1]);
            assertFalse(apply.findViewById(R.id.tv_ami_apply).isEnabled());
        }
    }
}
