/*
 * Drives the settings screen that the user centre's title bar opens for seed user 13800000001. It
 * covers sending feedback with an attached image, the check that a description is required, the
 * about page with its share popup, and logging out. Every test enters through settings(), and
 * feedback() goes one step further to the feedback form. Dialogs, toasts and started activities
 * are read back through Robolectric shadows.
 */
package com.zenvirix.woyaojiu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.setting.ui.AboutUsActivity;
import com.zenvirix.woyaojiu.base.setting.ui.FeedbackActivity;
import com.zenvirix.woyaojiu.base.setting.ui.SettingMainActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The settings page, opened from the user centre's title bar (storage permission granted). */
public class SettingsTest extends UserTest {

    private SettingMainActivity settings() {
        // Both storage permissions are granted on the shadow application before the title bar is
        // tapped, so the image pick and settings screens run with permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // centre() logs in and waits for the user centre to show the phone number; the title bar's
        // right layout is the control that starts SettingMainActivity.
        tap(centre("13800000001"), R.id.time_cl_rightLayout);
        return follow(SettingMainActivity.class);
    }

    private FeedbackActivity feedback() {
        SettingMainActivity settings = settings();
        click(settings, R.id.tv_pro_setting_feedback);
        return follow(FeedbackActivity.class);
    }

    @Test
    public void sendFeedbackWithAnImage() throws IOException {
        FeedbackActivity feedback = feedback();
        click(feedback, R.id.rb_feed_back_type_3);
        type(feedback, R.id.et_feed_back_content, "下单后找不到订单");
        type(feedback, R.id.et_feed_back_phone, "13800000001");
        GridView grid = feedback.findViewById(R.id.gv_feed_back_img);
        // Grid item 0 is tapped to add an image. It is the only cell before any image is attached,
        // since one added image makes two cells. The tap opens a chooser dialog, and item 1 of
        // that dialog starts the ACTION_GET_CONTENT pick asserted below.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(1);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8×8 PNG is written to a temp file so the screen has an actual image to read from
        // the returned file URI.
        File image = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick is answered with RESULT_OK and the file's URI, as a gallery would answer.
        // idle() then runs the main looper so the grid's adapter takes the image in.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        assertEquals(2, grid.getAdapter().getCount());
        click(feedback, R.id.tv_feedback);
        // Sending goes through the server, so the test waits for the screen to finish itself and
        // only then reads the thank-you toast.
        waitFor("sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** Without a description nothing is sent and the page stays. */
    @Test
    public void feedbackNeedsADescription() {
        FeedbackActivity feedback = feedback();
        // A description of only spaces counts as empty: the form shows the prompt toast and stays
        // open.
        type(feedback, R.id.et_feed_back_content, "   ");
        click(feedback, R.id.tv_feedback);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutUs() {
        SettingMainActivity settings = settings();
        click(settings, R.id.tv_companyAbout_number);
        AboutUsActivity about = follow(AboutUsActivity.class);
        // The version line is there at once, but the share row becomes visible only later, so the
        // test waits for it before tapping.
        assertTrue(textOf(about).contains("当前版本 v"));
        waitFor("the share row", () -> about.findViewById(R.id.tv_about_share).getVisibility() == View.VISIBLE);
        click(about, R.id.tv_about_share);
        // The share sheet is the latest PopupWindow the shadow application recorded. It is
        // dismissed at the end so it is not left showing.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share != null && share.isShowing());
        share.dismiss();
    }

    @Test
    public void logOut() {
        SettingMainActivity settings = settings();
        click(settings, R.id.tv_pro_setting_logout);
        // confirm() presses OK on the logout dialog; the toast then confirms the session ended.
        confirm();
        waitForToast("已退出登录");
        // The intent started after logout carries FLAG_ACTIVITY_CLEAR_TASK, so the logged-in back
        // stack is dropped before MainActivity comes up again.
        assertTrue((peekStarted().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // logged out, the user centre sends every tap to the login page
        tap(centreTab(follow(MainActivity.class)), R.id.btn_user_center_sign_in);
        follow(UserLoginActivity.class);
    }
}
