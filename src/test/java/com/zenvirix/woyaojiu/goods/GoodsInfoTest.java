/*
 * Tests the goods detail screen of the seed apple: price and sales, the picture browser and
 * saving, parameters, collecting, sharing, the shelf toggle a shop keeper sees, and the spec popup
 * leading to the cart or to buy-now. Each test opens the screen through openGoods from GoodsTest,
 * logging in first when the action needs a user. After each tap it checks the screen text, a
 * toast, or the server's goods detail or cart. The choose helper fixes one spec pair and a
 * quantity of 2 for both the cart path and the buy-now path.
 */
package com.zenvirix.woyaojiu.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.base.BaseShareActivity;
import com.zenvirix.woyaojiu.base.ImageBrowerActivity;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.ui.shops.ShopsCommentListActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Goods detail. */
public class GoodsInfoTest extends GoodsTest {
    /**
     * The seed goods most tests open; the server knows it as goods 1.
     */
    private static final String APPLE = "阿克苏冰糖心苹果";

    @Test
    public void viewGoodsDetail() {
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        String shown = textOf(info);
        assertTrue(shown, shown.contains("59.90/件") && shown.contains("销量：320"));
        assertTrue(shown, shown.contains("苹果很甜，个头均匀。"));
        // Without a login, neither shelf label may appear.
        assertFalse("a visitor gets no shelf button", shown.contains("上架") || shown.contains("下架"));
    }

    @Test
    public void browsePicturesAndSaveOne() {
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        // The first banner page opens the browser at picture 1 of the goods' 2.
        tapBannerPage(info.findViewById(R.id.banner_sgii), 0);
        ImageBrowerActivity browser = follow(ImageBrowerActivity.class);
        shows(root(browser), "1/2");
        browser.getViewPager().setCurrentItem(1);
        shows(root(browser), "2/2");
        // Storage permissions are granted first so that the save can write a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(root(browser), "保存图片");
        // The toast ends with the saved path, and that file must exist and be non-empty.
        String path = toastShows("图片已保存到：").substring("图片已保存到：".length());
        assertTrue(path, new File(path).length() > 0);
    }

    /** Saving a picture that has no address leaves the screen free. */
    @Test
    public void savingAPictureWithoutAddressLeavesNoWait() {
        // Every goods record gets a gallery holding one empty entry before the detail loads it.
        for (Map<String, Object> goods : server.records("goods")) {
            goods.put("gallery", List.of(""));
        }
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        tapBannerPage(info.findViewById(R.id.banner_sgii), 0);
        ImageBrowerActivity browser = follow(ImageBrowerActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(root(browser), "保存图片");
        // Any wait dialog raised by the save must already be gone.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait == null || !wait.isShowing());
    }

    @Test
    public void viewParameters() {
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        tap(root(info), "商品参数");
        // The parameters show in a popup that is located by one of its values.
        assertTrue(textOf(popup(info, "新疆阿克苏")).contains("保质期"));
    }

    @Test
    public void collectAndUncollect() {
        login("13800000001");
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        tap(root(info), "收藏");
        toastShows("收藏成功");
        // getGoodsDetail takes the user id, then the goods id, so this reads user 1's collect flag
        // for the apple.
        assertTrue(GoodsRequest.getGoodsDetail("1", "1").contains("\"is_collect\":\"1\""));
        tap(root(info), "收藏");
        toastShows("已取消收藏");
        assertTrue(GoodsRequest.getGoodsDetail("1", "1").contains("\"is_collect\":\"0\""));
        click(info, R.id.iv_common_back);
        // Backing out of the detail answers RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    @Test
    public void shareGoods() {
        login("13800000001");
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        // Sharing hands the goods' title and link to the share screen inside a serialized model
        // under the key model.
        click(info, R.id.iv_common_share);
        BaseShareActivity share = follow(BaseShareActivity.class);
        HHShareModel model = (HHShareModel) share.getIntent().getSerializableExtra("model");
        assertEquals(APPLE, model.getTitle());
        // The link ends with the goods id.
        assertTrue(model.getLinkUrl(), model.getLinkUrl().endsWith("page/goods/1"));
    }

    @Test
    public void visitorIsSentToLoginAndCannotShare() {
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        // A visitor tapping collect is sent to login, and share is refused with a toast.
        tap(root(info), "收藏");
        follow(UserLoginActivity.class);
        click(info, R.id.iv_common_share);
        toastShows("登录后才能分享");
    }

    @Test
    public void takeOffShelfFromDetail() {
        // Seed user 3 is a shop keeper, so the detail shows the shelf button.
        login("13800000003");
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        tap(root(info), "下架");
        toastShows("下架成功");
        shows(root(info), "上架");
        // After taking the goods off, the button reads 上架 and the server reports is_can_shelves as
        // 1.
        assertTrue(GoodsRequest.getGoodsDetail("3", "1").contains("\"is_can_shelves\":\"1\""));
    }

    /** Opens the spec popup with the button, picks 5斤装 and 85mm and raises the quantity to 2. */
    private View choose(ShopsGoodsInfoActivity info, String button) {
        tap(root(info), button);
        View popup = topWindow(info);
        tap(popup, "5斤装");
        tap(popup, "85mm");
        tap(popup.findViewById(R.id.tv_increase));
        shows(popup, "已选 5斤装 85mm");
        return popup;
    }

    @Test
    public void addToCart() {
        login("13800000006");
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        tap(choose(info, "加入购物车").findViewById(R.id.tv_add_cart));
        toastShows("已加入购物车");
        String cart = ShopCarUrls.cartListUrl("6");
        // The server cart must hold goods 1 with quantity 2 and the chosen 85mm size.
        assertTrue(cart, cart.contains("\"goods_id\":\"1\"") && cart.contains("\"buy_num\":\"2\"")
                && cart.contains("85mm"));
    }

    @Test
    public void buyNow() {
        login("13800000006");
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        // Buy-now from the same popup skips the cart and opens the confirm screen.
        tap(choose(info, "立即购买").findViewById(R.id.tv_buy));
        ShopsShopCartOrderConfirmActivity confirm = follow(ShopsShopCartOrderConfirmActivity.class);
        shows(root(confirm), APPLE);
        // the struck price is the chosen spec's own (5斤装 85mm: 69.90), not the goods' 59.90
        assertTrue(textOf(confirm), textOf(confirm).contains("85mm") && textOf(confirm).contains("¥69.90")
                && !textOf(confirm).contains("¥59.90"));
    }

    @Test
    public void readComments() {
        ShopsGoodsInfoActivity info = openGoods(APPLE);
        // The seed review shown on the detail must also appear on the full comment list.
        tap(root(info), "商品评价");
        ShopsCommentListActivity comments = follow(ShopsCommentListActivity.class);
        shows(root(comments), "苹果很甜，个头均匀。");
    }
}
