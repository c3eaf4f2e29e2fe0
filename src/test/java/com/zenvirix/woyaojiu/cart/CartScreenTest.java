/*
 * Tests the cart screen opened from a goods detail page, and the ShopCarActivity list reached from
 * its collect button. cartScreen() logs in user 1, taps the apples on the home feed, opens the
 * cart from the detail page and waits for the settle text. Each test then changes quantities,
 * deletes, checks out or moves goods, and checks both the screen and the server's stored cart.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShoppingCartActivity;

import org.junit.Test;

/** The cart screen that the goods detail opens, and the cart in base/shopcar reached from it. */
public class CartScreenTest extends ShopTest {

    private ShopsShoppingCartActivity cartScreen() {
        login("13800000001");
        MainActivity main = launch();
        waitFor("the home feed", () -> textOf(main).contains("阿克苏冰糖心苹果"));
        tapText(main, "阿克苏冰糖心苹果");
        ShopsGoodsInfoActivity info = follow(ShopsGoodsInfoActivity.class);
        // The cart button must exist and be shown before the tap, so the wait checks both.
        waitFor("the goods", () -> info.findViewById(R.id.tv_sgii_cart) != null && info.findViewById(R.id.tv_sgii_cart).isShown());
        tap(info.findViewById(R.id.tv_sgii_cart));
        ShopsShoppingCartActivity cart = follow(ShopsShoppingCartActivity.class);
        waitFor("the cart", () -> textOf(cart).contains("结算"));
        settle();
        return cart;
    }

    @Test
    public void changeQuantityOnCartScreen() {
        ShopsShoppingCartActivity cart = cartScreen();
        // The apples start at 2, so one increment should store and show 3.
        tap(row(cart, R.id.hv_astcg, 0).findViewById(R.id.tv_item_shop_car_increment));
        waitFor("new quantity", () -> serverCart("1").contains("\"buy_num\":\"3\""));
        // The newline after 3 ties the match to the end of a line of the row's text.
        waitFor("shown", () -> textOf(row(cart, R.id.hv_astcg, 0)).contains("3\n"));
    }

    @Test
    public void deleteOnCartScreen() {
        ShopsShoppingCartActivity cart = cartScreen();
        // The apples are selected, then edit mode and delete are used, and the confirm dialog is
        // accepted before the cart changes.
        tap(row(cart, R.id.hv_astcg, 0).findViewById(R.id.tv_shop_car_check_icon));
        tap(cart.findViewById(R.id.tv_actb_edit));
        tap(cart.findViewById(R.id.tv_actb_delete));
        confirmDialog();
        waitFor("the cart without the apples", () -> !textOf(cart).contains("阿克苏冰糖心苹果"));
        assertFalse(serverCart("1").contains("阿克苏冰糖心苹果"));
    }

    @Test
    public void checkOutFromCartScreen() {
        ShopsShoppingCartActivity cart = cartScreen();
        tap(cart.findViewById(R.id.cb_assp));
        // The total should be the apples' 2 × 59.90 = 119.80.
        assertTrue(textOf(cart), textOf(cart).contains("119.80"));
        tap(cart.findViewById(R.id.tv_asbof_status));
        ShopsShopCartOrderConfirmActivity confirm = follow(ShopsShopCartOrderConfirmActivity.class);
        // The order page must show the same amount as the sum to pay.
        waitFor("the order", () -> textOf(confirm).contains("实付款：¥119.80"));
    }

    @Test
    public void cartInBaseShopcar() {
        // One bag of nuts is added for user 1 before the screen opens, so the list has two rows.
        GoodsRequest.addShopCart("1", "3", "0", "0", "1", "1");
        ShopsShoppingCartActivity cart = cartScreen();
        tap(cart.findViewById(R.id.tv_actb_collect));
        ShopCarActivity mvp = follow(ShopCarActivity.class);
        waitFor("the list", () -> textOf(mvp).contains("每日坚果大礼包"));
        // rows: the nuts (1), the apples (2)
        tap(row(mvp, R.id.lv_shop_cart_list, 1).findViewById(R.id.iv_cut_or_add_head));
        waitFor("quantity 3", () -> textOf(row(mvp, R.id.lv_shop_cart_list, 1)).contains("3\n"));
        assertTrue(serverCart("1").contains("\"buy_num\":\"3\""));
        tap(row(mvp, R.id.lv_shop_cart_list, 0).findViewById(R.id.iv_goods_check_result));
        // With the nuts row as the only selection the total is 1 × 128.00.
        assertTrue(textOf(mvp), textOf(mvp).contains("共1件，合计：¥128.00"));
        tap(mvp.findViewById(com.albetia.hhbaseutils.R.id.time_cl_rightLayout));
        tap(mvp.findViewById(R.id.tv_collect));
        waitFor("moved", () -> toast().equals("已移入收藏"));
        // Moving to the collection removes the nuts from the cart and puts them on page 1 of the
        // collect list.
        assertFalse(serverCart("1").contains("每日坚果大礼包"));
        assertTrue(ServerApi.getGoodsCollectList("1", 1).contains("每日坚果大礼包"));
        tap(row(mvp, R.id.lv_shop_cart_list, 0).findViewById(R.id.iv_goods_check_result));
        tap(row(mvp, R.id.lv_shop_cart_list, 1).findViewById(R.id.iv_goods_check_result));
        // This delete goes through without a confirm dialog, unlike the cart screen's.
        tap(mvp.findViewById(R.id.tv_delete));
        waitFor("deleted", () -> !textOf(mvp).contains("阿克苏冰糖心苹果"));
        assertFalse(serverCart("1").contains("阿克苏冰糖心苹果"));
    }
}
