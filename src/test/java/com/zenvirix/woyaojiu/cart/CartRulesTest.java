/*
 * Checks cart-tab rules: the selected count and total, how the row check boxes and the select-all
 * box follow each other, and the limits on quantity. Each test may first seed extra cart lines for
 * user 1 with GoodsRequest.addShopCart, then opens the tab. It reads totals and toasts from the
 * screen and the stored cart from the server.
 */
package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.GoodsRequest;

import org.junit.Test;

/** The rules the cart tab's jobs rest on: totals, selection and quantity limits. */
public class CartRulesTest extends ShopTest {

    private static String quantity(MainActivity main, int row) {
        // The quantity text is trimmed so spaces around the number do not break the comparisons.
        return textOf(row(main, R.id.lv_shopcart_goods, row).findViewById(R.id.tv_item_shop_car_num)).trim();
    }

    @Test
    public void selectionAndTotals() {
        GoodsRequest.addShopCart("1", "3", "0", "0", "1", "1");
        MainActivity main = cartTab("13800000001");
        CheckBox all = main.findViewById(R.id.cb_shopscart_goodslist_checkall);
        // rows: the nuts (1 x 128.00), the apples (2 x 59.90)
        tap(all);
        // 1 × 128.00 + 2 × 59.90 = 247.80 over 3 items.
        assertTrue(textOf(main), textOf(main).contains("共3件，合计：¥247.80"));
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_shop_car_check_icon));
        assertFalse(all.isChecked());
        // Unchecking the nuts leaves 2 × 59.90 = 119.80 and also unticks select-all.
        assertTrue(textOf(main), textOf(main).contains("共2件，合计：¥119.80"));
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_shop_car_check_icon));
        // Rechecking the only unchecked row ticks select-all again.
        assertTrue(all.isChecked());
        assertTrue(textOf(main), textOf(main).contains("共3件，合计：¥247.80"));
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        GoodsRequest.addShopCart("1", "2", "302", "0", "15", "1");
        MainActivity main = cartTab("13800000001");
        // rows: the blueberries (15, all the stock), the apples (2)
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_item_shop_car_increment));
        // One past the stock of 15 is refused with a toast, and the shown quantity stays at 15.
        waitFor("the refusal", () -> toast().equals("库存不足"));
        assertEquals("15", quantity(main, 0));
        tap(row(main, R.id.lv_shopcart_goods, 1).findViewById(R.id.tv_item_shop_car_decrement));
        waitFor("quantity 1", () -> quantity(main, 1).equals("1"));
        // At 1 the decrement is refused, and the toast is checked at once without waiting.
        tap(row(main, R.id.lv_shopcart_goods, 1).findViewById(R.id.tv_item_shop_car_decrement));
        assertEquals("商品数量不能少于1件", toast());
        assertEquals("1", quantity(main, 1));
        // The server still holds 15 and 1, so neither refused step changed the stored cart.
        assertTrue(serverCart("1").contains("\"buy_num\":\"15\"") && serverCart("1").contains("\"buy_num\":\"1\""));
    }
}
