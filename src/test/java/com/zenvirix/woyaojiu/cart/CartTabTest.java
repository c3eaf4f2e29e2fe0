/*
 * Exercises the cart tab with seed user 1, whose cart shows the apples as a valid line and the
 * face wash under the sold-out heading. Each test opens the tab with cartTab and acts on the first
 * row or on the header and footer controls. It then checks the screen text and, where data
 * changes, the server's copy of the cart.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;

import org.junit.Test;

/** The cart tab (ShopsShoppingCartFragment): seed user 1 has one valid and one sold-out line. */
public class CartTabTest extends ShopTest {

    @Test
    public void viewCart() {
        MainActivity main = cartTab("13800000001");
        String text = textOf(main);
        assertTrue(text, text.contains("阿克苏冰糖心苹果") && text.contains("失效商品1件") && text.contains("氨基酸洁面乳"));
    }

    @Test
    public void selectAndTotal() {
        MainActivity main = cartTab("13800000001");
        // Row 0 starts unchecked here, so ticking it gives 2 × 59.90 = 119.80.
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_shop_car_check_icon));
        assertTrue(textOf(main), textOf(main).contains("共2件，合计：¥119.80"));
        // Select-all toggles: the first tap brings the count to 0, the second brings the valid
        // line back, and the sold-out line is not counted.
        tap(main.findViewById(R.id.cb_shopscart_goodslist_checkall));
        assertTrue(textOf(main), textOf(main).contains("共0件，合计：¥0.00"));
        tap(main.findViewById(R.id.cb_shopscart_goodslist_checkall));
        assertTrue(textOf(main), textOf(main).contains("共2件，合计：¥119.80"));
    }

    @Test
    public void changeQuantity() {
        MainActivity main = cartTab("13800000001");
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_item_shop_car_increment));
        // The row's own quantity view is polled until the new value 3 appears.
        waitFor("new quantity", () -> "3".equals(textOf(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_item_shop_car_num)).trim()));
        assertTrue(serverCart("1").contains("\"buy_num\":\"3\""));
    }

    @Test
    public void deleteSelected() {
        MainActivity main = cartTab("13800000001");
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_shop_car_check_icon));
        // Delete is reached through edit mode and then a confirm dialog.
        tap(main.findViewById(R.id.tv_header_edit_edit));
        tap(main.findViewById(R.id.tv_header_edit_delete));
        confirmDialog();
        waitFor("the cart without the apple", () -> !textOf(main).contains("阿克苏冰糖心苹果"));
        assertFalse(serverCart("1").contains("阿克苏冰糖心苹果"));
        // The sold-out face wash stays, so only the checked line was removed.
        assertTrue(serverCart("1").contains("氨基酸洁面乳"));
    }

    @Test
    public void clearInvalid() {
        MainActivity main = cartTab("13800000001");
        // Clearing removes the sold-out face wash and leaves the apples in place.
        tap(main.findViewById(R.id.tv_shopcart_clear));
        confirmDialog();
        waitFor("the invalid goods gone", () -> !textOf(main).contains("氨基酸洁面乳"));
        assertTrue(textOf(main).contains("阿克苏冰糖心苹果"));
        assertFalse(serverCart("1").contains("氨基酸洁面乳"));
    }

    @Test
    public void checkOut() {
        MainActivity main = cartTab("13800000001");
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_shop_car_check_icon));
        tap(main.findViewById(R.id.tv_shopscart_goodslist_settle));
        ShopsShopCartOrderConfirmActivity confirm = follow(ShopsShopCartOrderConfirmActivity.class);
        waitFor("the order", () -> textOf(confirm).contains("阿克苏冰糖心苹果"));
        // The order page is started with from set to "2" on this path.
        assertEquals("2", confirm.getIntent().getStringExtra("from"));
    }

    @Test
    public void goShoppingFromEmptyCart() {
        // User 2 has an empty cart, so its empty-state text leads to the goods list.
        MainActivity main = cartTab("13800000002");
        tapText(main, "购物车还是空的，去逛逛吧");
        follow(ShopsGoodsListActivity.class);
    }
}
