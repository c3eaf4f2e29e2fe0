/*
 * Robolectric tests of the comment form and the after-sale form that order-row buttons open, built
 * on OrderTest helpers. Each test opens the order list from a user-centre entry and presses a
 * button on a known row from OrderListTest. It then fills the form, including pickers and a photo
 * picked through a manually delivered activity result. It checks the toast, the list afterwards,
 * and the server state read straight through GoodsRequest or ServerApi.
 */
package com.zenvirix.woyaojiu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RatingBar;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.ui.user.order.ShopsAddCommentActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsApplyForAfterSaleActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsRefundClassActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The forms the order buttons open: the comment (stars, text, photos) and the after-sale request. */
public class OrderFormsTest extends OrderTest {

    @Test
    public void commentWithStarsTextAndAPhoto() throws IOException, JSONException {
        UserOrderListActivity orders = orders(R.id.tv_user_center_comment);
        button(orders, OrderListTest.RECEIVED, "立即评价");
        ShopsAddCommentActivity comment = follow(ShopsAddCommentActivity.class);
        // The bar starts at five stars here: two presses give the score 3.0 checked below, and one
        // press in the next test gives 4.0.
        lowerStars(comment, 2);
        type(comment, R.id.et_isogc_content_detail, "很甜，个头大");
        GridView photos = comment.findViewById(R.id.gv_isogc_image);
        // Cell 0 of the photo grid opens the chooser, and item 1 is the same choice pickImage uses
        // for the album. The picked 8x8 PNG is then returned as the result of the started intent.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        idle();
        // Once the photo is added, the grid's adapter holds two entries.
        assertEquals(2, ((GridView) comment.findViewById(R.id.gv_isogc_image)).getAdapter().getCount());
        click(comment, com.albetia.hhbaseutils.R.id.time_cl_rightLayout);
        settle();
        // Tapping the top bar's right-hand layout must not submit the comment, so the form stays
        // open after settle().
        assertFalse("the top bar's help submitted", comment.isFinishing());
        click(comment, R.id.tv_add_comment_submit);
        waitFor("the comment sent", comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        back(orders, comment);
        // After going back, the list is polled until the received order's row is gone.
        waitFor("the order done", () -> !textOf(list(orders)).contains(OrderListTest.RECEIVED));
        // The first entry in the goods-1 comment list is taken to be the comment just sent.
        JSONObject mine = new JSONObject(GoodsRequest.getGoodsCommentList("1", 1)).getJSONArray("result").getJSONObject(0);
        assertEquals("很甜，个头大", mine.getString("comment"));
        assertEquals("3.0", mine.getString("score"));
        assertEquals(1, mine.getJSONArray("comment_img_list").length());
    }

    /** Stars chosen with no text keep their score; only the text falls back to the default. */
    @Test
    public void commentWithoutTextKeepsTheChosenStars() throws JSONException {
        UserOrderListActivity orders = orders(R.id.tv_user_center_comment);
        button(orders, OrderListTest.RECEIVED, "立即评价");
        ShopsAddCommentActivity comment = follow(ShopsAddCommentActivity.class);
        lowerStars(comment, 1);
        click(comment, R.id.tv_add_comment_submit);
        waitFor("the comment sent", comment::isFinishing);
        JSONObject mine = new JSONObject(GoodsRequest.getGoodsCommentList("1", 1)).getJSONArray("result").getJSONObject(0);
        // With no text, the comment stored on the server is the add_comment_hint string, while the
        // one-press score of 4.0 stays as chosen.
        assertEquals(comment.getString(R.string.add_comment_hint), mine.getString("comment"));
        assertEquals("4.0", mine.getString("score"));
    }

    /** A refund with its type and reason (with its picker) on a finished order; the money goes back to the balance. */
    @Test
    public void applyForAfterSaleWithTypeAndReason() {
        UserOrderListActivity orders = orders(R.id.tv_user_center_order);
        ShopsApplyForAfterSaleActivity form = afterSale(orders);
        click(form, R.id.tv_refund_type);
        ShopsRefundClassActivity types = follow(ShopsRefundClassActivity.class);
        assertTrue(textOf(types), textOf(types).contains("退货退款"));
        // Type index 1 is "仅退款", and choosing it hides the logistics section. Reason index 4 is
        // "不想要了".
        pick(types, 1);
        back(form, types);
        assertEquals("仅退款", textOf(form.findViewById(R.id.tv_refund_type)).trim());
        assertFalse(form.findViewById(R.id.ll_refund_if_logistics).isShown());
        click(form, R.id.tv_refund_reason);
        ShopsRefundClassActivity reasons = follow(ShopsRefundClassActivity.class);
        pick(reasons, 4);
        back(form, reasons);
        assertEquals("不想要了", textOf(form.findViewById(R.id.tv_refund_reason)).trim());
        type(form, R.id.et_refund_msg, "买多了");
        click(form, R.id.tv_refund_submit);
        waitFor("the request sent", form::isFinishing);
        // The refund goes to the balance, and the user's fees read back from the server must
        // contain 549.90.
        assertEquals("退款成功，49.90元已退回余额", ShadowToast.getTextOfLatestToast());
        back(orders, form);
        waitFor("the refunded order", () -> textOf(row(orders, OrderListTest.DONE)).contains("已退款"));
        assertTrue(ServerApi.getUserFees("1").contains("549.90"));
    }

    /** The after-sale form asks for type, reason, an 11-digit phone and a description, in that order, before sending. */
    @Test
    public void afterSaleChecksItsFields() {
        ShopsApplyForAfterSaleActivity form = afterSale(orders(R.id.tv_user_center_order));
        click(form, R.id.tv_refund_submit);
        // Submitting rejects the fields one at a time, in this order: type, reason, phone length
        // (the 7-digit number fails), then description. Each toast shows the first field that
        // fails.
        assertEquals(form.getString(R.string.refund_type_empty), ShadowToast.getTextOfLatestToast());
        pickIn(form, R.id.tv_refund_type, 0);
        click(form, R.id.tv_refund_submit);
        assertEquals(form.getString(R.string.refund_reason_empty), ShadowToast.getTextOfLatestToast());
        pickIn(form, R.id.tv_refund_reason, 0);
        type(form, R.id.et_phone_number, "1380000");
        click(form, R.id.tv_refund_submit);
        assertEquals(form.getString(R.string.phone_length_error), ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone_number, "13800000001");
        click(form, R.id.tv_refund_submit);
        assertEquals(form.getString(R.string.empty_description), ShadowToast.getTextOfLatestToast());
        // With a field still failing, the form stays open and order 5 is still complete on the
        // server.
        assertFalse(form.isFinishing());
        assertTrue(ServerApi.getOrderDetail("5").contains("已完成"));
    }

    /** Lowers the comment form's stars by one a press of the left key. */
    private static void lowerStars(ShopsAddCommentActivity comment, int presses) {
        RatingBar stars = comment.findViewById(R.id.rb_isogc_score);
        // The bar needs focus for the key events to reach it. Each DPAD_LEFT press lowers the
        // rating by one step.
        stars.requestFocus();
        for (int i = 0; i < presses; i++) {
            stars.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
    }

    private ShopsApplyForAfterSaleActivity afterSale(UserOrderListActivity orders) {
        button(orders, OrderListTest.DONE, "申请售后");
        ShopsApplyForAfterSaleActivity form = follow(ShopsApplyForAfterSaleActivity.class);
        // The form is ready once the 49.90 refund amount shows. The phone field comes filled with
        // the logged-in number.
        waitFor("the refund fees", () -> textOf(form).contains("退款金额：¥49.90"));
        assertEquals("13800000001", textOf(form.findViewById(R.id.et_phone_number)).trim());
        return form;
    }

    private void pickIn(ShopsApplyForAfterSaleActivity form, int field, int index) {
        click(form, field);
        ShopsRefundClassActivity picker = follow(ShopsRefundClassActivity.class);
        pick(picker, index);
        back(form, picker);
    }

    static File image() throws IOException {
        // A new temporary 8x8 PNG is created on each call.
        File image = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }
}
