/*
 * Tests the browsing paths that start from the home or category tabs: opening category lists,
 * searching with its saved history, sorting, paging and filtering the goods list. Each test starts
 * the app through launch and the HomeBase helpers, then taps by visible text and follows the
 * started activity. The results are read from the screen and, where needed, from adapter counts.
 * openSearch, searchFor and allGoods are shared entry points. first re-scrolls the list to the top
 * each time it is polled, so a waitFor on it checks the current first row after each sort.
 */
package com.zenvirix.woyaojiu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsSearchGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Categories, search with its history, goods lists with sort tabs, paging and the price filter. */
public class BrowseTest extends HomeBase {

    @Test
    public void categoriesOpenAClassList() {
        // Tab 1 is the category tab, and "食品生鲜" shows that its page has loaded. The top category
        // is tapped before its subcategory, so that "厨房用品" is on screen.
        Fragment classes = tab(launch(), 1, "食品生鲜");
        tap(classes.getView(), "家居日用");
        tap(classes.getView(), "厨房用品");
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        waitFor("class goods", () -> textOf(list).contains("麦饭石不粘炒锅"));
        assertFalse(textOf(list).contains("天然植萃洗衣液"));
    }

    @Test
    public void searchByKeyword() {
        ShopsSearchGoodsActivity search = openSearch();
        type(search, R.id.et_main_shops_search_goods_key_words, " 牛 肉 ");
        click(search, R.id.tv_main_shops_search_goods_do_search);
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        // The typed " 牛 肉 " arrives as "牛肉", so every space is removed, not only the outer ones.
        assertEquals("牛肉", list.getIntent().getStringExtra("key_words"));
        waitFor("found goods", () -> textOf(list).contains("手撕风干牛肉"));
        assertFalse("no sort tabs on a keyword search", textOf(list).contains("销量"));
        // An adapter count of exactly 1 means that only one row matched the keyword.
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_main_goods_list)).getAdapter().getCount());
    }

    @Test
    public void emptySearchCloses() {
        ShopsSearchGoodsActivity search = openSearch();
        type(search, R.id.et_main_shops_search_goods_key_words, "  ");
        // If the input holds only spaces, the action button reads "取消" instead of starting a
        // search.
        assertEquals("取消", ((TextView) search.findViewById(R.id.tv_main_shops_search_goods_do_search)).getText().toString());
        click(search, R.id.tv_main_shops_search_goods_do_search);
        assertTrue(search.isFinishing());
        // Tapping the button in that state finishes the screen, and no activity has been started.
        assertNull(peekStarted());
    }

    @Test
    public void historySavedAndReused() {
        ShopsSearchGoodsActivity search = searchFor("蓝莓", "坚果", "蓝莓");
        View tags = search.findViewById(R.id.cv_keywords);
        // count returns 1 although "蓝莓" was searched twice, so a repeated keyword gives one tag,
        // not two.
        assertEquals(1, count(textOf(tags), "蓝莓"));
        tap(tags, "坚果");
        assertEquals("坚果", follow(ShopsGoodsListActivity.class).getIntent().getStringExtra("key_words"));
    }

    @Test
    public void historyOneDeleted() {
        ShopsSearchGoodsActivity search = searchFor("面膜", "洗衣液");
        // A long press on a tag asks whether to delete it, and confirm accepts the dialog.
        find(search.findViewById(R.id.cv_keywords), "面膜").performLongClick();
        confirm();
        waitFor("the tag gone", () -> !textOf(search.findViewById(R.id.cv_keywords)).contains("面膜"));
        // The history is checked again on a freshly opened search screen, which shows the deletion
        // was kept and not only applied to the visible tags.
        View reopened = openSearch().findViewById(R.id.cv_keywords);
        waitFor("the history", () -> textOf(reopened).contains("洗衣液"));
        assertFalse(textOf(reopened).contains("面膜"));
    }

    @Test
    public void historyAllCleared() {
        ShopsSearchGoodsActivity search = searchFor("炒锅");
        click(search, R.id.tv_delete);
        confirm();
        waitFor("history cleared", () -> search.findViewById(R.id.cv_keywords).getVisibility() == View.GONE);
        ShopsSearchGoodsActivity reopened = openSearch();
        waitFor("no history", () -> reopened.findViewById(R.id.cv_keywords).getVisibility() == View.GONE);
        // When the history is empty, the "clear all" control is hidden along with the tag list.
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void sortTabsAndOpenGoods() {
        ShopsGoodsListActivity list = allGoods();
        assertEquals("阿克苏冰糖心苹果", first(list));
        click(list, R.id.ll_main_in_list_tab_price);
        // The first tap on the price tab sorts dearest first, and the second tap reverses it to
        // cheapest first.
        waitFor("dearest first", () -> "麦饭石不粘炒锅".equals(first(list)));
        click(list, R.id.ll_main_in_list_tab_price);
        waitFor("cheapest first", () -> "手撕风干牛肉".equals(first(list)));
        click(list, R.id.tv_main_in_list_tab_sales);
        waitFor("best seller first", () -> "天然植萃洗衣液".equals(first(list)));
        tap(list.getWindow().getDecorView(), "天然植萃洗衣液");
        // The goods_id extra "6" shows that tapping the row opens the goods it shows.
        assertEquals("6", follow(ShopsGoodsInfoActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void goodsListPagesOnScrollAndRefreshRestarts() {
        addGoods(30);
        ShopsGoodsListActivity activity = allGoods();
        ListView list = (ListView) activity.findViewById(R.id.lv_main_goods_list);
        // The adapter also counts the loading footer, so getCount() minus 1 gives the 15 rows of
        // page 1.
        assertEquals(15, list.getAdapter().getCount() - 1);
        scrollToEnd(list);
        // The footer disappears once the last page has loaded, and after that every adapter entry
        // is a row (19 here).
        waitFor("page 2", () -> list.getFooterViewsCount() == 0);
        assertEquals(19, list.getAdapter().getCount());
        assertTrue(find(list, "苹果 30") != null);
        // The list goes back to the top before a downward drag from y=50 to y=600, which is the
        // pull-to-refresh gesture. The footer then returns with page 1's 15 rows.
        list.setSelection(0);
        idle();
        drag(list, 50, 600);
        waitFor("page 1 again", () -> list.getFooterViewsCount() == 1);
        assertEquals(15, list.getAdapter().getCount() - 1);
    }

    @Test
    public void priceFilter() {
        ShopsGoodsListActivity list = allGoods();
        click(list, R.id.ll_main_in_list_filter);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The range option is tapped by its text, and the button that follows applies it.
        tap(popup.getContentView(), "0-100元");
        popup.getContentView().findViewById(R.id.tv_popup_price_filter_reset_or_confirm).performClick();
        idle();
        assertFalse(popup.isShowing());
        // The wait ends when the latest dialog is no longer showing, so the filtered list has been
        // loaded before its contents are checked.
        waitFor("cheap goods", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(textOf(list).contains("麦饭石不粘炒锅"));
        assertFalse(textOf(list).contains("每日坚果大礼包"));
        assertShows(list.getWindow().getDecorView(), "阿克苏冰糖心苹果");

        // the range stays chosen: sorting keeps it, and the popup shows it chosen again
        click(list, R.id.ll_main_in_list_tab_price);
        // Sorting dearest first while the range is still applied puts "玻尿酸补水面膜" first, not the
        // dearer "麦饭石不粘炒锅" that the range leaves out.
        waitFor("dearest cheap goods first", () -> "玻尿酸补水面膜".equals(first(list)));
        click(list, R.id.ll_main_in_list_filter);
        GridView grid = popup.getContentView().findViewById(R.id.gv_popup_price_filter);
        // The second grid cell is the range chosen earlier. Its white text colour is what marks it
        // as chosen.
        TextView chosen = (TextView) grid.getChildAt(1);
        assertEquals(list.getResources().getColor(R.color.white), chosen.getCurrentTextColor());
    }

    /** The home search bar's search screen. */
    ShopsSearchGoodsActivity openSearch() {
        MainActivity main = launch();
        // The search bar sits outside the tab fragment's own view, so the text is looked for from
        // the window's root view.
        tap(tab(main, 0, "搜索商品").getView().getRootView(), "搜索商品");
        ShopsSearchGoodsActivity search = follow(ShopsSearchGoodsActivity.class);
        // The search screen opened from home carries the "type" extra "1".
        assertEquals("1", search.getIntent().getStringExtra("type"));
        return search;
    }

    /** Searches each keyword with the Enter key from one search screen, which stays and shows them as history. */
    ShopsSearchGoodsActivity searchFor(String... keywords) {
        ShopsSearchGoodsActivity search = openSearch();
        View input = search.findViewById(R.id.et_main_shops_search_goods_key_words);
        ViewGroup tags = search.findViewById(R.id.cv_keywords);
        for (String keyword : keywords) {
            // The first tag view is recorded before each search so that the wait below can see
            // that the tags were rebuilt.
            View before = tags.getChildAt(0);
            type(search, R.id.et_main_shops_search_goods_key_words, keyword);
            // Both halves of an Enter key press are sent, so a key listener that reacts to either
            // one sees it.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle();
            // Each search opens a goods list. That list is taken here, so the search screen stays
            // underneath for the next keyword.
            follow(ShopsGoodsListActivity.class);
            // the tags are made anew by the reload, also when the keyword was already shown
            waitFor("history " + keyword, () -> tags.getChildAt(0) != before && textOf(tags).contains(keyword));
        }
        // The returned screen is the one that stayed open under all the lists, and it now shows
        // every keyword as history.
        return search;
    }

    /** The home module "all goods", a goods list with the sort tabs. */
    ShopsGoodsListActivity allGoods() {
        // The "全部商品" module on the home tab opens the goods list that has the sort tabs.
        tap(tab(launch(), 0, "全部商品").getView(), "全部商品");
        ShopsGoodsListActivity list = follow(ShopsGoodsListActivity.class);
        // Waits until the list has a first row with a name, since first returns null before that.
        waitFor("the goods", () -> first(list) != null);
        return list;
    }

    /** The name of the first goods the list shows. */
    static String first(ShopsGoodsListActivity activity) {
        // Returns null when the list view is absent, so a poll that runs before the layout exists
        // simply retries.
        ListView list = (ListView) activity.findViewById(R.id.lv_main_goods_list);
        if (list == null) {
            return null;
        }
        // The list is scrolled back to position 0 and idled, so child 0 is the first row and not a
        // row left over from an earlier scroll.
        list.setSelection(0);
        idle();
        // Returns null if no row is laid out yet or if the row has no name view.
        TextView name = list.getChildCount() == 0 ? null : (TextView) list.getChildAt(0).findViewById(R.id.tv_mgi_name);
        return name == null ? null : name.getText().toString();
    }

    static void confirm() {
        // Takes the most recently shown alert dialog and fails unless it is showing, then presses
        // its positive button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no confirm dialog", dialog != null && dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static int count(String text, String part) {
        // split with limit -1 keeps empty leading and trailing pieces, so the count of pieces
        // minus one is the number of occurrences. For example, "蓝莓 坚果 蓝莓" split on "蓝莓" gives "",
        // " 坚果 ", "", which is 3 pieces and so 2 occurrences. The part is read as a regular
        // expression.
        return text.split(part, -1).length - 1;
    }
}
