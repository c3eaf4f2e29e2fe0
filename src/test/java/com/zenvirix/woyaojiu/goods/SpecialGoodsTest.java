/*
 * Drives the special-offer screen as a user reaches it, through the second page of the home
 * banner, using GoodsTest's text-based taps and waits. openSpecials is the shared start for both
 * tests: one checks which goods the offer lists and opens one, the other claims a coupon and
 * checks the server's record of it.
 */
package com.zenvirix.woyaojiu.goods;

import static org.junit.Assert.assertFalse;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsSpecialGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.user.UserGradCouponListActivity;

import org.junit.Test;

/** Special offers from the home banner and their coupons. */
public class SpecialGoodsTest extends GoodsTest {

    private ShopsSpecialGoodsInfoActivity openSpecials() {
        MainActivity main = launch();
        shows(root(main), "为你推荐");
        // Page index 1 is the second banner page. Waiting for "为你推荐" first makes sure the home
        // page has loaded before the banner is touched.
        tapBannerPage(main.findViewById(R.id.bv_banner_out), 1);
        ShopsSpecialGoodsInfoActivity specials = follow(ShopsSpecialGoodsInfoActivity.class);
        shows(root(specials), "云南高山蓝莓");
        return specials;
    }

    @Test
    public void browseSpecialGoods() {
        ShopsSpecialGoodsInfoActivity specials = openSpecials();
        shows(root(specials), "天然植萃洗衣液");
        assertFalse(textOf(specials).contains("阿克苏冰糖心苹果"));
        tap(root(specials), "麦饭石不粘炒锅");
        ShopsGoodsInfoActivity info = follow(ShopsGoodsInfoActivity.class);
        shows(root(info), "销量：95");
    }

    @Test
    public void grabCoupon() {
        login("13800000001");
        ShopsSpecialGoodsInfoActivity specials = openSpecials();
        click(specials, R.id.iv_activity_goods_coupon);
        UserGradCouponListActivity coupons = follow(UserGradCouponListActivity.class);
        shows(root(coupons), "满50享9折");
        tap(root(coupons), "立即领取");
        toastShows("领取成功");
        settle("coupon marked received", () -> find(root(coupons), "立即领取") == null);
        // The stub server must no longer report the coupon as unreceived for user "1", which
        // proves the claim reached the server and did not only change the screen.
        assertFalse(ServerApi.getCouponInfo("1", 1).contains("\"is_receive\":\"0\""));
    }
}
