/*
 * Tests seed user 1's system message list, opened from the photo in the user centre's title bar.
 * It covers the order of messages, read marks, opening a message's web page or goods page,
 * deleting one message, clearing all, emptying the list and a delete that fails. Most tests check
 * both the screen and ServerApi.getSystemMessages, so the list and the stored messages are seen to
 * agree.
 */
package com.zenvirix.woyaojiu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.ui.SystemNewsListActivity;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import org.junit.Test;

/** System messages of seed user 1, newest first: 坚果礼包降价啦 (goods), 订单已发货, 欢迎加入 (web page). */
public class SystemNewsTest extends UserTest {

    private SystemNewsListActivity open() {
        tap(centre("13800000001"), R.id.hh_iv_title_bar_photo);
        SystemNewsListActivity news = follow(SystemNewsListActivity.class);
        // "欢迎加入" is the oldest message and so the last row, so waiting for it waits for the whole
        // first page.
        waitFor("messages", () -> textOf(news).contains("欢迎加入"));
        return news;
    }

    private static ListView list(SystemNewsListActivity news) {
        return news.getPageListView();
    }

    @Test
    public void listMessages() {
        String text = textOf(open());
        // The screen text is passed as the assertion message, so a failure shows everything that
        // was on screen.
        assertTrue(text, text.indexOf("坚果礼包降价啦") < text.indexOf("订单已发货"));
        assertTrue(text, text.contains("您的订单已发货，请注意查收。") && text.contains("2024-03-01 09:05:00"));
    }

    @Test
    public void openMessageMarksItReadAndOpensItsPage() {
        SystemNewsListActivity news = open();
        // Row 2 is "欢迎加入", shown unread with "●". After opening it and idling, the mark is gone
        // from the same row.
        assertTrue(textOf(list(news).getChildAt(2)).contains("●"));
        list(news).performItemClick(list(news).getChildAt(2), 2, 2);
        WebViewHelperActivity page = follow(WebViewHelperActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("page/message/1"));
        idle();
        assertFalse(textOf(list(news).getChildAt(2)).contains("●"));
        // Spaces are stripped from the response before matching, so the JSON check does not depend
        // on how the server spaces its output.
        assertTrue(ServerApi.getSystemMessages("1", 1).replace(" ", "").contains("\"info_id\":\"1\",\"is_read\":\"1\""));
    }

    @Test
    public void deleteOneMessage() {
        SystemNewsListActivity news = open();
        // Data index 1 is the middle message, "订单已发货". longPress adds any header rows before
        // handing on the position.
        longPress(list(news), 1);
        confirm();
        waitForToast("消息已删除");
        assertFalse(textOf(news).contains("订单已发货"));
        assertTrue(textOf(news).contains("欢迎加入"));
        assertFalse(ServerApi.getSystemMessages("1", 1).contains("订单已发货"));
    }

    @Test
    public void clearAllMessages() {
        SystemNewsListActivity news = open();
        click(news, R.id.time_cl_rightLayout);
        confirm();
        waitForToast("消息已清空");
        // Both the screen and the server lose even the oldest message.
        assertFalse(textOf(news).contains("欢迎加入"));
        assertFalse(ServerApi.getSystemMessages("1", 1).contains("欢迎加入"));
    }

    /** After a delete, the rows left open their own messages: the list and its data stay in step. */
    @Test
    public void aRowOpenedAfterADeleteIsTheOneShown() {
        SystemNewsListActivity news = open();
        longPress(list(news), 0);
        confirm();
        waitForToast("消息已删除");
        // Deleting index 0, the goods message, moves "欢迎加入" up to row 1. Opening row 1 must reach
        // message 1's page, which would fail if the adapter still held the old data.
        list(news).performItemClick(list(news).getChildAt(1), 1, 1);
        WebViewHelperActivity page = follow(WebViewHelperActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("page/message/1"));
    }

    /** Deleting the last message leaves the no-data state with the clear button hidden. */
    @Test
    public void deletingTheLastMessageEmptiesThePage() {
        SystemNewsListActivity news = open();
        for (int i = 0; i < 3; i++) {
            longPress(list(news), 0);
            confirm();
            // For i = 0, 1, 2 the list should hold 2, 1 and then 0 rows. left is a fresh final
            // local so the lambda can capture it.
            int left = 2 - i;
            waitFor("a row fewer", () -> news.getPageDataList().size() == left);
        }
        String text = textOf(news);
        // With no rows left, the page shows "暂无数据" and the "清空" button is hidden.
        assertTrue(text, text.contains("暂无数据") && !text.contains("清空"));
    }

    /** A delete that cannot reach the server keeps the row and says so. */
    @Test
    public void aFailedDeleteKeepsTheRow() {
        SystemNewsListActivity news = open();
        // The server is stopped only after the list has loaded, so only the delete request fails.
        server.stop();
        longPress(list(news), 1);
        confirm();
        waitForToast("连接失败，请检查网络");
        // All three rows remain in the data list, and the deleted text is still shown.
        assertEquals(3, news.getPageDataList().size());
        assertTrue(textOf(news).contains("订单已发货"));
    }

    /** A goods message opens that goods. */
    @Test
    public void aGoodsMessageOpensTheGoods() {
        SystemNewsListActivity news = open();
        list(news).performItemClick(list(news).getChildAt(0), 0, 0);
        // The goods message at row 0 starts the goods screen with goods_id "3".
        assertEquals("3", follow(ShopsGoodsInfoActivity.class).getIntent().getStringExtra("goods_id"));
    }
}
