/*
 * Covers the "mine" tab and the screens it leads to: the summary, dialling customer service, the
 * help page, and the profile with its avatar, nickname, phone and bank card edits. It also covers
 * the cache size shown and cleared in settings. Each test logs in as a seed user through mine() or
 * profile(), then acts through taps, typed text and results handed back by hand. It checks both
 * the screen and, through ServerApi and JsonParser, what the stub server now stores.
 */
package com.zenvirix.woyaojiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.account.ui.AccountManagerBankListActivity;
import com.zenvirix.woyaojiu.base.setting.ui.SettingMainActivity;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.user.UserBindPhoneActivity;
import com.zenvirix.woyaojiu.ui.user.UserChangeBankCardActivity;
import com.zenvirix.woyaojiu.ui.user.UserEditNickActivity;
import com.zenvirix.woyaojiu.ui.user.UserInfoActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class UserCenterTest extends AccountTest {

    /**
     * Returns the text of a view on the screen; the id must name a TextView or the cast fails.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The profile, opened by a tap on the avatar in the "mine" tab, once it has loaded. */
    private UserInfoActivity profile(String tel) {
        tap(mine(tel), R.id.iv_user_center_head_img);
        UserInfoActivity info = follow(UserInfoActivity.class);
        // The profile fills its fields from a server reply, so an empty phone field means it has
        // not loaded yet.
        waitFor("the profile", () -> info.findViewById(R.id.tv_fui_tel) != null && !shown(info, R.id.tv_fui_tel).isEmpty());
        return info;
    }

    private static String userInfo(String userId, String key) {
        // Reads one key from the result object of the user-info reply, asking the server directly
        // on the test thread.
        return JsonParser.getNestedString(ServerApi.getUserInfo(userId), "result", key);
    }

    @Test
    public void userCentreSummary() {
        View mine = mine("13800000004");
        // With no sign-in made first, the button keeps the plain sign-in label;
        // userCentreShowsTodaysSignIn covers the other case.
        assertEquals(text(R.string.sign_in), ((TextView) mine.findViewById(R.id.btn_user_center_sign_in)).getText().toString());
        String shown = textOf(mine);
        // The summary must show this merchant user's nickname, phone, merchant label, service
        // number and balance.
        for (String expected : new String[]{"创始人李总", "13800000004", text(R.string.user_center_merchant),
                "400-800-1234", "2000.00"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        // no after-sale order of their own, whatever their customers
        assertEquals(View.GONE, mine.findViewById(R.id.tv_user_center_after_sale_count).getVisibility());
    }

    @Test
    public void callCustomerService() {
        tap(mine("13800000001"), R.id.tv_user_center_service);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tap only opens the dialler with the service number, since ACTION_DIAL places no
        // call.
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
    }

    @Test
    public void helpCentre() {
        tap(mine("13800000001"), R.id.tv_user_center_help);
        WebViewHelperActivity page = follow(WebViewHelperActivity.class);
        waitFor("the help page", () -> page.findViewById(R.id.wv_content) != null
                && String.valueOf(shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl())
                .equals(server.baseUrl() + "page/help/14"));
        assertTrue(textOf(page).contains(text(R.string.user_center_help_center)));
    }

    @Test
    public void myProfile() {
        // This is the same merchant user as in the summary, and the user-type row is visible for
        // them.
        UserInfoActivity info = profile("13800000004");
        assertEquals("创始人李总", shown(info, R.id.tv_fui_nick));
        assertEquals("13800000004", shown(info, R.id.tv_fui_tel));
        assertEquals("6225880000000000004", shown(info, R.id.tv_fui_account));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_fui_user_type_layout).getVisibility());
    }

    @Test
    public void changeAvatar() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = profile("13800000001");
        String before = userInfo("1", "head_img");
        click(info, R.id.iv_fui_head);
        // Item 1 of the avatar dialog picks an existing image, which starts a GET_CONTENT intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a 40 by 30 PNG to a temp file and returns it as the picked image.
        File photo = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the system's crop screen: it writes the 1:1 image where it was asked to
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop asks for 300 pixels across. The test plays the crop screen by copying the photo
        // to the file named in EXTRA_OUTPUT.
        assertEquals(300, crop.getIntExtra("outputX", 0));
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(photo.toPath(), cropped.toPath());
        // The crop result carries no data, so the app must read the image from the output file it
        // chose.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor("the upload", () -> toast().equals("头像修改成功"));
        String after = userInfo("1", "head_img");
        assertNotEquals(before, after);
        // The stored avatar has changed and now points at the stub server, where the upload
        // landed.
        assertTrue(after, after.startsWith(server.baseUrl()));
    }

    @Test
    public void changeNickname() {
        UserInfoActivity info = profile("13800000001");
        click(info, R.id.tv_fui_nick);
        UserEditNickActivity edit = follow(UserEditNickActivity.class);
        // Seed user 1 has this phone, and the edit screen opens with the current nickname.
        assertEquals("小林", shown(edit, R.id.et_user_nick_name));
        type(edit, R.id.et_user_nick_name, "林小姐");
        click(edit, R.id.tv_user_change_name_confirm);
        waitFor("the save", edit::isFinishing);
        assertEquals("昵称修改成功", toast());
        // The edit screen's result is handed back by hand; the profile then shows the new
        // nickname, and the server has stored it.
        shadowOf(info).receiveResult(new Intent(info, UserEditNickActivity.class),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("林小姐", shown(info, R.id.tv_fui_nick));
        assertEquals("林小姐", userInfo("1", "nick_name"));
    }

    @Test
    public void changeBoundPhoneForcesNewLogin() {
        UserInfoActivity info = profile("13800000001");
        click(info, R.id.tv_fui_tel);
        UserBindPhoneActivity bind = follow(UserBindPhoneActivity.class);
        type(bind, R.id.et_bind_phone_number, "13900000011");
        type(bind, R.id.et_bind_phone_code, sendCode(bind, R.id.tv_bind_phone_send_code, "13900000011"));
        type(bind, R.id.et_bind_phone_new_password, "654321");
        click(bind, R.id.tv_bind_phone_save);
        // Saving a new phone logs the user out and opens login with the new phone filled in.
        UserLoginActivity login = follow(UserLoginActivity.class);
        assertEquals("手机号修改成功，请重新登录", toast());
        assertFalse(UserPrefs.isLogin(login));
        assertEquals("13900000011", shown(login, R.id.et_al_account));
        type(login, R.id.et_al_password, "654321");
        click(login, R.id.tv_al_login);
        waitFor("login with the new phone", login::isFinishing);
        // Logging in with the new phone and password gives user id 1, the same account as before.
        assertEquals("1", UserPrefs.getUserId(login));
    }

    @Test
    public void changeWithdrawalBankCard() {
        UserInfoActivity info = profile("13800000004");
        click(info, R.id.tv_fui_account);
        UserChangeBankCardActivity card = follow(UserChangeBankCardActivity.class);
        // The card screen loads the bound card from the server, so the test waits for the bank
        // name.
        waitFor("the bound card", () -> card.findViewById(R.id.tv_bind_card_bank_name) != null
                && shown(card, R.id.tv_bind_card_bank_name).equals("招商银行"));
        assertEquals("李明", shown(card, R.id.et_bind_card_master));
        click(card, R.id.tv_bind_card_bank_name);
        AccountManagerBankListActivity banks = follow(AccountManagerBankListActivity.class);
        ListView list = banks.getPageListView();
        waitFor("the banks", () -> list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Position getHeaderViewsCount() is the first bank in the list, and the pick finishes the
        // list screen at once.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertTrue(banks.isFinishing());
        shadowOf(card).receiveResult(new Intent(card, AccountManagerBankListActivity.class),
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", shown(card, R.id.tv_bind_card_bank_name));
        // The issued SMS code goes into et_bind_card_number, and the new account number into
        // et_bind_card_user_account.
        type(card, R.id.et_bind_card_number, sendCode(card, R.id.tv_bind_card_send_code, "13800000004"));
        type(card, R.id.et_bind_card_user_account, "6222021111222233334");
        click(card, R.id.tv_bind_card_save);
        waitFor("the save", card::isFinishing);
        shadowOf(info).receiveResult(new Intent(info, UserChangeBankCardActivity.class),
                shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // The profile reloads after the card screen's result, so the new account number appears
        // asynchronously.
        waitFor("the reloaded profile", () -> shown(info, R.id.tv_fui_account).equals("6222021111222233334"));
        // The server's account record, read by id 3, now names the bank picked from the list.
        assertEquals("中国工商银行", JsonParser.getNestedString(ServerApi.getUserAccountInfo("3"), "result", "bank_name"));
    }

    @Test
    public void cacheSizeAndClearing() throws IOException {
        File cached = new File(StoragePaths.imageDir, "cached.jpg");
        cached.getParentFile().mkdirs();
        // Puts a 3 KiB file in the image cache so the size is not zero.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        long bytes;
        try (Stream<Path> files = Files.walk(Paths.get(StoragePaths.baseDir))) {
            bytes = files.map(Path::toFile).filter(File::isFile).mapToLong(File::length).sum();
        }
        // Matches the app's figure: whole KiB by integer division, then two decimals, so 3072
        // bytes gives 3.00KB and 3500 bytes would also give 3.00KB.
        String size = String.format("%.2f", (float) (bytes / 1024)) + "KB";
        SettingMainActivity settings = settings("13800000001");
        waitFor("the cache size", () -> shown(settings, R.id.tv_pro_setting_cache_size).equals(size));
        // Clearing deletes the cached files, and the label then shows the empty-cache text.
        click(settings, R.id.ll_pro_setting_cache);
        waitFor("the clearing", () -> shown(settings, R.id.tv_pro_setting_cache_size).equals(text(R.string.caheIsZero)));
        assertFalse(cached.exists());
        // A second clear with nothing cached only shows a toast.
        click(settings, R.id.ll_pro_setting_cache);
        assertEquals(text(R.string.cahe_already_zore), toast());
    }

    // ---- rules ----

    @Test
    public void userCentreShowsTodaysSignIn() {
        // Signs user 1 in for today through the API before the tab loads; code 100 means the
        // server accepted it.
        assertEquals(100, JsonParser.getCode(ServerApi.addSignInInfo("1")));
        TextView signIn = mine("13800000001").findViewById(R.id.btn_user_center_sign_in);
        // The button then shows the label for signing in again tomorrow.
        assertEquals(text(R.string.is_sign_in_tomorrow), signIn.getText().toString());
    }
}
