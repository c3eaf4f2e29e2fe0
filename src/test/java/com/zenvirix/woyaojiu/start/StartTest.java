/*
 * Checks app start-up under Robolectric against the stub server. Most tests launch to
 * MainActivity; some start SplashActivity with the launcher intent directly. They then inspect
 * shared preferences, the stub server's records and settings, the latest dialog and toast, and the
 * tab fragments. The tab helpers below click a child of the bottom RadioGroup, look fragments up
 * by their hh_tab_ tag and reach the centre button as the container's last child. Tests that need
 * a user call login() before launching; the exit tests send back key events straight to the
 * activity.
 */
package com.zenvirix.woyaojiu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.fragment.MainClassFragment;
import com.zenvirix.woyaojiu.fragment.centershop.MainOpenShopFragment;
import com.zenvirix.woyaojiu.fragment.centershop.MainUserShopFragment;
import com.zenvirix.woyaojiu.fragment.centershop.VipMainShopFragment;
import com.zenvirix.woyaojiu.ui.SplashActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** The splash, the crash re-report, the version check, the tabs and the exit. */
public class StartTest extends AppTest {
    /**
     * Preference key under which the splash image path is kept between launches.
     */
    private static final String SPLASH_IMAGE = "preference_splash_drawable_local_path";

    /**
     * Builds the intent the package manager gives for launching the app, so starting
     * SplashActivity with it behaves like a launcher start.
     */
    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void splashKeepsTheServersStartImageForTheNextLaunch() {
        MainActivity main = launch();
        // The preference is written only after the server replies, so the test waits for it to
        // become non-empty before comparing.
        waitFor("start image", () -> !UserPrefs.getPref(main, SPLASH_IMAGE).isEmpty());
        // The expected path is the stub server's base URL followed by img/start_page.png.
        assertEquals(server.baseUrl() + "img/start_page.png", UserPrefs.getPref(main, SPLASH_IMAGE));
    }

    @Test
    public void splashKeepsTheOldImageWhenTheServerCannotBeReached() {
        UserPrefs.putPref(RuntimeEnvironment.getApplication(), SPLASH_IMAGE, "/old/start.png");
        // Sets woyaojiu.server to port 1 on the local host before launch. The test expects the
        // request to fail there and the stored path to stay as it was; there is no wait, so the
        // value is read straight after launch.
        System.setProperty("woyaojiu.server", "http://127.0.0.1:1/");
        MainActivity main = launch();
        assertEquals("/old/start.png", UserPrefs.getPref(main, SPLASH_IMAGE));
    }

    @Test
    public void theErrorACrashRestartCarriesIsReported() {
        // Adds an error extra to the launch intent, as a crash restart carries, and expects it to
        // come back as a bugreports record on the stub server.
        start(SplashActivity.class, launchIntent().putExtra("error", "java.lang.IllegalStateException: boom"));
        waitFor("bug report", () -> !server.records("bugreports").isEmpty());
        Map<String, Object> report = server.records("bugreports").get(0);
        assertEquals("java.lang.IllegalStateException: boom", report.get("error"));
        // The report also carries device details, which must include the app's versionName of 1.0.
        assertTrue(report.get("phone_makers").toString().contains("versionName==1.0"));
        // Ends by following to MainActivity, so the splash still moves on after reporting.
        follow(MainActivity.class);
    }

    @Test
    public void updateDialogOpensForANewerVersionAndDownloadsIt() throws Exception {
        // Version 2, named 2.0, is set on the stub server above the app's 1.0, so the check sees a
        // newer version.
        server.setting("version_num", "2");
        server.setting("version_name", "2.0");
        launch();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = textOf(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("2.0") && text.contains("首页改版"));
        findButton(dialog, "立即更新").performClick();
        // Waits until an activity start is recorded, which here is the install intent sent once
        // the download has finished.
        waitFor("download", () -> peekStarted() != null);
        Intent install = peekStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(install.getData().getPath());
        // The downloaded file is read back as UTF-8 and must equal the stub server's payload
        // exactly.
        assertEquals("woyaojiu 2.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void versionCheckIsSilentWhenNoNewerVersion() {
        MainActivity main = launch();
        // Waiting for the home section gives the version check time to run before asserting that
        // neither a dialog nor a toast appeared.
        waitFor("home", () -> textOf(main).contains("为你推荐"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsSwitchAndTheCentreAndCartTabsAskALoggedOutUserToLogIn() {
        MainActivity main = launch();
        RadioGroup tabs = AppStart.tabs(main);
        select(main, 1);
        assertTrue(tab(main, 1) instanceof MainClassFragment && tab(main, 1).isVisible());
        // While logged out, tapping the cart tab opens the login screen, and the checked button
        // stays on the class tab.
        select(main, 3);
        UserLoginActivity login = follow(UserLoginActivity.class);
        assertEquals(tabs.getChildAt(1).getId(), tabs.getCheckedRadioButtonId());
        // No fragment is ever added under the cart tab's tag while the user is logged out.
        assertNull(tab(main, 3));
        // The centre button also opens the login screen for a logged-out user.
        centre(main).performClick();
        follow(UserLoginActivity.class);
        type(login, R.id.et_al_account, "13800000001");
        type(login, R.id.et_al_password, "123456");
        click(login, R.id.tv_al_login);
        waitFor("login", login::isFinishing);
        // After logging in, the same cart tap now shows the cart's contents.
        select(main, 3);
        waitFor("cart", () -> textOf(main).contains("阿克苏冰糖心苹果"));
        centre(main).performClick();
        waitFor("centre tab", () -> tab(main, 2) != null && tab(main, 2).isVisible());
        assertEquals(tabs.getChildAt(2).getId(), tabs.getCheckedRadioButtonId());
        assertFalse(tab(main, 3).isVisible());
    }

    @Test
    public void centreTabFollowsTheUserTypeAndShop() {
        // Parallel arrays: the phone number at index i logs in, and the centre tab must then hold
        // the fragment class at the same index.
        String[] tels = {"13800000001", "13800000006", "13800000003", "13800000004"};
        Class<?>[] pages = {VipMainShopFragment.class, MainOpenShopFragment.class,
                MainUserShopFragment.class, MainOpenShopFragment.class};
        for (int i = 0; i < tels.length; i++) {
            login(tels[i]);
            MainActivity main = launch();
            select(main, 2);
            assertEquals(tels[i], pages[i], tab(main, 2).getClass());
        }
    }

    @Test
    public void doubleBackExits() {
        MainActivity main = launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the exit hint and keeps the activity open.
        assertEquals(main.getString(R.string.exit_app_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterThreeSecondsAsksAgain() throws InterruptedException {
        MainActivity main = launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A real sleep of 3100 ms, past the three seconds named in the test, so the second press
        // counts as a new first press and the third one exits.
        Thread.sleep(3100);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Taps the tab's button at the bottom. */
    private static void select(MainActivity main, int index) {
        AppStart.tabs(main).getChildAt(index).performClick();
        // Runs the main looper's pending work so the fragment transaction started by the click
        // completes before the caller looks up the tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image button that the app lays over the centre of the tab bar. */
    private static View centre(MainActivity main) {
        // The centre button is taken as the last child of the container layout.
        return main.getContainerLayout().getChildAt(main.getContainerLayout().getChildCount() - 1);
    }

    private static Fragment tab(MainActivity main, int index) {
        // Tabs are found by the tag hh_tab_ plus their index; the result is null for a tab that
        // was never added.
        return main.getSupportFragmentManager().findFragmentByTag("hh_tab_" + index);
    }

    private static Button findButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the dialog whose text matches. The first match is cast to Button,
        // so get(0) throws when nothing matches.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }
}
