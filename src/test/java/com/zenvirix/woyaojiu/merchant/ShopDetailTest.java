/*
 * Robolectric tests of the shop detail screen that the shop owner reaches from the dashboard, and
 * of the screens it opens. detail() walks there and waits for the shop name. goodsTab and classTab
 * wait on pager pages 0 and 1. held() reads the shop record straight through MerchantRequest, so
 * edits can be checked against server data as well as the UI. The tests take goods off the shelf,
 * put a class on the shelf, share, edit the logo, sign image, name and intro, save and share the
 * QR card, and shelve goods by class.
 */
package com.zenvirix.woyaojiu.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.base.BaseShareActivity;
import com.zenvirix.woyaojiu.ui.merchant.GoodsUpAndDownListActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopCodeActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopDetailActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsClassActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.user.UserEditNickActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The shop detail (goods and classes tabs) and the screens it opens: shop info, QR card, shelves by class. */
public class ShopDetailTest extends MerchantTest {

    /** From the shop owner's dashboard to the loaded shop detail. */
    private ShopDetailActivity detail() {
        MainActivity main = centre("13800000003");
        View page = centreFragment(main).getView();
        waitText(page, "老王优选店");
        // This dashboard field is the entry to ShopDetailActivity.
        page.findViewById(R.id.tv_shop_user_detail_1).performClick();
        ShopDetailActivity detail = follow(ShopDetailActivity.class);
        waitText(detail, "老王优选店");
        return detail;
    }

    private static ListView goodsTab(ShopDetailActivity detail, String text) {
        return waitRows(page(detail, R.id.vp_ashg, 0), text);
    }

    private static ListView classTab(ShopDetailActivity detail, String text) {
        return waitRows(page(detail, R.id.vp_ashg, 1), text);
    }

    /** What the server holds for shop 1, read through the app's own request. */
    private static JSONObject held() {
        try {
            // The raw response is parsed and only its "result" object is kept. A JSONException
            // becomes an AssertionError, so held() can be called inside waitFor lambdas without
            // declaring a checked exception.
            return new JSONObject(MerchantRequest.obtainMerchantInfo("1")).getJSONObject("result");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shopDetailWithGoodsAndClasses() {
        ShopDetailActivity detail = detail();
        assertTrue(textOf(detail).contains("王大成"));
        ListView goods = goodsTab(detail, "阿克苏冰糖心苹果");
        String classes = rowsText(classTab(detail, "食品生鲜"));
        assertTrue(classes, classes.contains("家居日用"));
        tapRow(goods, 0);
        // Tapping the first goods row carries goods id "1" to the goods screen.
        assertEquals("1", follow(ShopsGoodsInfoActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void takeGoodsOffShelfAndShareIt() throws Exception {
        ShopDetailActivity detail = detail();
        ListView goods = goodsTab(detail, "阿克苏冰糖心苹果");
        // row() builds a fresh view from the adapter for item 0, so its share and off-shelf
        // buttons act on that item even though the view is not laid out.
        row(goods, 0).findViewById(R.id.iv_isdg_share).performClick();
        tapShareItem("微信好友");
        waitToast("您还没有安装微信");
        row(goods, 0).findViewById(R.id.iv_isdg_obtain).performClick();
        waitToast("下架成功");
        // The list is found again on each poll, because it reloads after the item is taken off the
        // shelf. The next line confirms the server's first goods page no longer has it.
        waitFor("list without the goods", () -> !rowsText(find(page(detail, R.id.vp_ashg, 0), ListView.class)).contains("阿克苏冰糖心苹果"));
        assertFalse(MerchantRequest.getMerchantGoodsList("1", 1).contains("阿克苏冰糖心苹果"));
    }

    @Test
    public void putClassOnShelfAndShareIt() {
        ShopDetailActivity detail = detail();
        ListView classes = classTab(detail, "家居日用");
        row(classes, 1).findViewById(R.id.iv_sbl_share).performClick();
        tapShareItem("微信好友");
        waitToast("您还没有安装微信");
        row(classes, 1).findViewById(R.id.iv_sbl_obtain).performClick();
        // The toast reports one item put on the shelf, and the goods tab must then list the pan.
        waitToast("已上架1件商品");
        goodsTab(detail, "麦饭石不粘炒锅");
    }

    @Test
    public void shareShop() {
        ShopDetailActivity detail = detail();
        click(detail, R.id.iv_asd_share);
        tapShareItem("QQ");
        waitToast("您还没有安装QQ");
    }

    @Test
    public void editShopLogoSignNameAndIntro() throws Exception {
        ShopDetailActivity detail = detail();
        click(detail, R.id.tv_asd_merchant_name);
        ShopInfoActivity info = follow(ShopInfoActivity.class);
        waitText(info, "只卖自己吃过的好东西");
        // Camera permission is granted as well because the image chooser offers the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(info, R.id.iv_si_logo);
        // pickImage answers the chooser with the album and returns a 40x40 PNG. For the logo the
        // app then starts a crop activity. The test writes four bytes to that activity's
        // EXTRA_OUTPUT path and returns RESULT_OK with no data.
        pickImage(info, "logo.png");
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            file.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitToast("图片已更新");
        click(info, R.id.iv_si_sign);
        pickImage(info, "sign.png");
        // The sign image has no crop step here, and the test waits until the server's
        // merchant_signimg holds an "upload/" path.
        waitFor("sign image uploaded", () -> held().optString("merchant_signimg").contains("upload/"));

        click(info, R.id.ll_si_name);
        UserEditNickActivity name = follow(UserEditNickActivity.class);
        type(name, R.id.et_user_nick_name, "老王精选");
        click(name, R.id.tv_user_change_name_confirm);
        waitFor("name saved", name::isFinishing);
        // Robolectric does not pass the finished editor's result back by itself. So the editor's
        // result code and intent are handed to the info screen for the request it started, and
        // only then does the new name show.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertTrue(textOf(info).contains("老王精选"));

        click(info, R.id.ll_si_desc);
        UserEditNickActivity intro = follow(UserEditNickActivity.class);
        type(intro, R.id.et_user_nick_name, "当季水果当天发");
        click(intro, R.id.tv_user_change_name_confirm);
        // The intro editor's result is not fed back, so the intro is checked only in the server
        // record below.
        waitFor("intro saved", intro::isFinishing);

        JSONObject held = held();
        assertEquals("老王精选", held.getString("merchant_name"));
        assertEquals("当季水果当天发", held.getString("merchant_desc"));
        // The logo URL must start with the test server's base URL followed by "upload/".
        assertTrue(held.getString("merchant_logo").startsWith(server.baseUrl() + "upload/"));
    }

    @Test
    public void shopQrCard() {
        ShopDetailActivity detail = detail();
        click(detail, R.id.iv_asd_code);
        ShopCodeActivity code = follow(ShopCodeActivity.class);
        waitText(code, "老王优选店");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LinearLayout titleButtons = code.getTopManager().getMoreLayout();
        // Title buttons are counted from the end: the second-to-last saves the QR card and the
        // last one shares it.
        int last = titleButtons.getChildCount() - 1;
        titleButtons.getChildAt(last - 1).performClick();
        waitToast("商家码已保存到");
        String path = ShadowToast.getTextOfLatestToast().substring("商家码已保存到".length());
        assertTrue(new File(path).length() > 0);
        titleButtons.getChildAt(last).performClick();
        // The share screen receives an HHShareModel under the "model" extra. Its link is the
        // server base URL plus "page/shop/1".
        HHShareModel shared = (HHShareModel) follow(BaseShareActivity.class).getIntent().getSerializableExtra("model");
        assertEquals("老王优选店", shared.getTitle());
        assertEquals(server.baseUrl() + "page/shop/1", shared.getLinkUrl());
    }

    @Test
    public void shelveGoodsByClass() {
        ShopDetailActivity detail = detail();
        click(detail, R.id.iv_asd_goods_class);
        ShopsGoodsClassActivity classes = follow(ShopsGoodsClassActivity.class);
        // The second-level class grid is found again on each poll until it holds a known class
        // name.
        waitFor("second classes", () -> find(classes.getWindow().getDecorView(), GridView.class) != null
                && rowsText(find(classes.getWindow().getDecorView(), GridView.class)).contains("休闲零食"));
        GridView second = find(classes.getWindow().getDecorView(), GridView.class);
        second.performItemClick(row(second, 2), 2, 2); // after 全部 and 新鲜水果
        GoodsUpAndDownListActivity shelf = follow(GoodsUpAndDownListActivity.class);
        ListView list = waitRows(shelf.getWindow().getDecorView(), "手撕风干牛肉");
        ((ViewGroup) row(list, 0)).getChildAt(1).findViewById(R.id.tv_mgi_shelf).performClick();
        waitToast("上架成功");
        // The shelved goods must then appear on the server's first goods page for shop 1.
        assertTrue(MerchantRequest.getMerchantGoodsList("1", 1).contains("手撕风干牛肉"));
    }
}
