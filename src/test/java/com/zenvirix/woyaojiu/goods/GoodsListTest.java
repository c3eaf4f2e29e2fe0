/*
 * Tests the goods list reached from home modules or from the category page. Picking first and
 * second classes in the class popup narrows the list, the all-classes entry lifts the filter, a
 * module's popup offers only that module's classes, and a shop keeper can take goods off shelf
 * from a row. moduleList opens a list and waits until it has loaded. pickClass opens the class
 * popup and taps each name in turn, so a later name is picked within the earlier one.
 */
package com.zenvirix.woyaojiu.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;

import org.junit.Test;

/** Goods list: the category filter and, for a shop keeper, the in-store toggle. */
public class GoodsListTest extends GoodsTest {

    /** From the start, the goods list of a home module, loaded. */
    private ShopsGoodsListActivity moduleList(String module) {
        MainActivity main = launch();
        tap(root(main), module);
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        // Both modules used here hold this goods, so its row means the first page has loaded.
        shows(root(list), "手撕风干牛肉");
        return list;
    }

    private void pickClass(ShopsGoodsListActivity list, String... names) {
        click(list, R.id.tv_main_in_list_tab_class);
        for (String name : names) {
            // Each popup is found by a name it shows, so each name must be on screen when its tap
            // comes.
            tap(popup(list, name), name);
        }
    }

    @Test
    public void filterByCategory() {
        ShopsGoodsListActivity list = moduleList("全部商品");
        pickClass(list, "食品生鲜", "休闲零食");
        // The apple vanishing marks the reload; settle waits for it before the checks run.
        settle("filtered list", () -> find(root(list), "阿克苏冰糖心苹果") == null);
        shows(root(list), "每日坚果大礼包");
        shows(root(list), "手撕风干牛肉");
        // The class tab shows the chosen class cut to its first three characters plus an ellipsis.
        shows(root(list), "休闲零...");
        pickClass(list, "食品生鲜");
        // Picking 全部 in the second-class list widens the filter to the whole first class 食品生鲜.
        // That brings the apple back, while goods of other first classes stay out.
        tap(popup(list, "新鲜水果").findViewById(R.id.lv_popup_goods_class_second), "全部");
        shows(root(list), "阿克苏冰糖心苹果");
        shows(root(list), "食品生...");
        assertNull(find(root(list), "天然植萃洗衣液"));
    }

    @Test
    public void allClassesEntryLiftsTheFilter() {
        ShopsGoodsListActivity list = moduleList("全部商品");
        pickClass(list, "家居日用", "清洁用品");
        settle("filtered list", () -> find(root(list), "手撕风干牛肉") == null);
        shows(root(list), "天然植萃洗衣液");
        // 全部分类 removes the class filter, so goods of every class return.
        pickClass(list, "全部分类");
        shows(root(list), "手撕风干牛肉");
        shows(root(list), "玻尿酸补水面膜");
    }

    @Test
    public void moduleListOffersOnlyItsOwnSecondClasses() {
        ShopsGoodsListActivity list = moduleList("食品生鲜");
        click(list, R.id.tv_main_in_list_tab_class);
        // The popup is located by 休闲零食, a second class of this module; a second class of another
        // module must be absent from it.
        View popup = popup(list, "休闲零食");
        assertNull(find(popup, "清洁用品"));
        tap(popup, "新鲜水果");
        settle("filtered list", () -> find(root(list), "手撕风干牛肉") == null);
        shows(root(list), "云南高山蓝莓");
    }

    @Test
    public void classTabOfTheCategoryPageGoesBack() {
        MainActivity main = launch();
        tap(root(main), "分类");
        tap(root(main), "休闲零食");
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        shows(root(list), "每日坚果大礼包");
        assertFalse(textOf(list).contains("阿克苏冰糖心苹果"));
        // On a list opened from the category page, the class tab finishes the list instead of
        // opening the popup.
        click(list, R.id.tv_main_in_list_tab_class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void toggleInStoreFromList() {
        login("13800000003");
        ShopsGoodsListActivity list = moduleList("全部商品");
        View row = shows(root(list), "每日坚果大礼包");
        // The shelf button sits in a layout above the matched text, so the loop climbs parents
        // until it reaches one that holds the button.
        while (row.findViewById(R.id.tv_mgi_shelf) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_mgi_shelf));
        toastShows("下架成功");
        // Goods 3 is the nut pack; once it is off shelf, user 3's detail reports is_can_shelves as
        // 1.
        assertTrue(GoodsRequest.getGoodsDetail("3", "3").contains("\"is_can_shelves\":\"1\""));
    }
}
