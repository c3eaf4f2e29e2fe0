/*
 * Checks the spec and quantity popup opened from the goods detail. The quantity stays between one
 * and the chosen spec's stock, and adding to the cart needs every spec group chosen and in stock.
 * Seed user 6 opens each popup with the add-to-cart button, and the server cart is read afterwards
 * to show that nothing was added.
 */
package com.zenvirix.woyaojiu.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import org.junit.Test;

/** The rules of the spec and quantity popup (GoodsChoosePopup) that adding to the cart and buying rest on. */
public class GoodsChooseTest extends GoodsTest {

    private View popup(String goods) {
        login("13800000006");
        ShopsGoodsInfoActivity info = openGoods(goods);
        tap(root(info), "加入购物车");
        return topWindow(info);
    }

    private static String quantity(View popup) {
        return ((TextView) popup.findViewById(R.id.tv_quantity)).getText().toString();
    }

    private static void press(View popup, int id, int times) {
        for (int i = 0; i < times; i++) {
            tap(popup.findViewById(id));
        }
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        View popup = popup("云南高山蓝莓");
        tap(popup, "125g×4盒");
        // Nineteen presses from 1 reach 20 under the first spec's stock.
        press(popup, R.id.tv_increase, 19);
        assertEquals("20", quantity(popup));
        // Switching to a spec with 15 in stock cuts the 20 down to 15, and one more press leaves
        // it at 15.
        tap(popup, "125g×8盒");
        shows(popup, "库存15件");
        assertEquals("15", quantity(popup));
        press(popup, R.id.tv_increase, 1);
        assertEquals("15", quantity(popup));
        // Fifteen presses down would reach 0, but the count stops at 1.
        press(popup, R.id.tv_decrease, 15);
        assertEquals("1", quantity(popup));
    }

    @Test
    public void choiceMustBeCompleteAndInStock() {
        View popup = popup("阿克苏冰糖心苹果");
        tap(popup.findViewById(R.id.tv_add_cart));
        toastShows("请选择规格");
        // 10斤装 has no stock with 85mm, so that choice is refused and only the size stays selected,
        // leaving the choice incomplete.
        tap(popup, "85mm");
        tap(popup, "10斤装");
        toastShows("库存不足");
        shows(popup, "已选 规格 85mm");
        tap(popup.findViewById(R.id.tv_add_cart));
        toastShows("请选择规格");
        // The server cart answer is read last, so any add that slipped through would show there.
        assertTrue(ShopCarUrls.cartListUrl("6").contains("\"code\":101"));
    }
}
