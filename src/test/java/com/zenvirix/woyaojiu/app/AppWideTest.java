/*
 * Drives app-wide flows against the test server through the AppTest base: push messages handled by
 * GetuiIntentService, the crash handler's log file and bug report, the help web page, the share
 * panel and share page, and saving the shop poster. Helpers open the centre tab of MainActivity,
 * feed a push payload straight to the service, read user 1's client id from the server records and
 * click a cell of a share popup's grid. A @Before step clears ShareManager's static instance so
 * popups held by one test cannot leak into the next.
 */
package com.zenvirix.woyaojiu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.albetia.hhbaseutils.ShareManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.BaseShareActivity;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopCodeActivity;
import com.zenvirix.woyaojiu.ui.user.DiaLogActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.utils.getui.GetuiIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

/** Push, crash log and report, web pages, share panel and page, saved poster. */
public class AppWideTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each run of the app is a new process; ShareManager keeps its windows in a static. */
    @Before
    public void freshShareManager() throws ReflectiveOperationException {
        // Reflection is needed because the field is private; for a static field the first argument
        // of set is ignored, so passing null is enough.
        Field instance = ShareManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Logs in with the given phone number, launches MainActivity and picks the tab at index 2. It
     * then waits until the loading text is gone, so the shop info views exist before the caller
     * clicks them.
     */
    private MainActivity centreTab(String tel) {
        login(tel);
        MainActivity main = launch();
        RadioGroup tabs = main.findViewById(com.albetia.hhbaseutils.R.id.hh_main_tabs);
        tabs.getChildAt(2).performClick();
        String loading = main.getString(R.string.hh_loading);
        waitFor("centre tab", () -> !textOf(main).contains(loading));
        return main;
    }

    private void push(String json) {
        // The payload travels as UTF-8 bytes, and a freshly set-up service receives it each time;
        // the text need not be valid JSON.
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(json.getBytes(StandardCharsets.UTF_8));
        Robolectric.setupService(GetuiIntentService.class).onReceiveMessageData(app, message);
    }

    private String clientIdOfUser1() {
        // Reads the client_id of the first users record. String.valueOf keeps a null value from
        // throwing, though it would then read as "null" rather than empty.
        return String.valueOf(server.records("users").get(0).get("client_id"));
    }

    private static void item(PopupWindow popup, int position) {
        GridView grid = popup.getContentView().findViewById(com.albetia.hhbaseutils.R.id.gv_share);
        // Clicks the grid cell at the given position. Idling the main looper afterwards lets the
        // work the click posted, such as a toast or a new popup, run before the caller checks.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forcedLogoutPushLeadsToLogin() {
        login("13800000001");
        launch();
        // A client id is bound first so the logout has something to unbind; the wait confirms the
        // server stored cid-1.
        Robolectric.setupService(GetuiIntentService.class).onReceiveClientId(app, "cid-1");
        waitFor("client id bound", () -> clientIdOfUser1().equals("cid-1"));
        push("{\"title\":\"下线通知\",\"content\":\"您的账号已在其他设备登录\",\"type\":\"-1\"}");
        DiaLogActivity dialog = follow(DiaLogActivity.class);
        assertTrue(textOf(dialog).contains("下线通知\n您的账号已在其他设备登录\n"
                + dialog.getString(R.string.hh_relogin)));
        assertFalse(UserPrefs.isLogin(app));
        // The unbind may reach the server after the dialog opens, so the test waits for it.
        waitFor("client id unbound", () -> clientIdOfUser1().isEmpty());
        click(dialog, R.id.tv_push_confirm);
        MainActivity main = follow(MainActivity.class);
        RadioGroup tabs = main.findViewById(com.albetia.hhbaseutils.R.id.hh_main_tabs);
        // Reaching UserLoginActivity from the tab at index 3 is this test's evidence that the
        // login is gone.
        tabs.getChildAt(3).performClick();
        follow(UserLoginActivity.class);
    }

    @Test
    public void ordinaryPushKeepsTheLoginAndConfirmOrCancelClosesIt() {
        login("13800000001");
        // A payload that is not JSON starts no activity at all.
        push("not json");
        assertNull(peekStarted());
        // Type 1 is an ordinary notice: the dialog shows the title and content, and the login
        // survives either button.
        push("{\"title\":\"新品上架\",\"content\":\"蓝莓到货\",\"type\":\"1\"}");
        DiaLogActivity dialog = follow(DiaLogActivity.class);
        assertTrue(textOf(dialog).contains("新品上架\n蓝莓到货\n"));
        click(dialog, R.id.tv_push_confirm);
        assertTrue(dialog.isFinishing() && UserPrefs.isLogin(app));
        // The same push is sent again so the cancel button can be checked on a new dialog.
        push("{\"title\":\"新品上架\",\"content\":\"蓝莓到货\",\"type\":\"1\"}");
        DiaLogActivity again = follow(DiaLogActivity.class);
        click(again, R.id.tv_push_cancel);
        assertTrue(again.isFinishing() && UserPrefs.isLogin(app));
    }

    /**
     * Throws from a plain thread while the app's crash handler is the default. It expects a kill
     * of the process, one new crash- file in the log directory holding the message, and a
     * bugreports record on the server.
     */
    @Test
    public void aCrashIsLoggedToAFileAndReported() throws Exception {
        MainActivity main = launch();
        // the home has loaded: no load of the app's is left to fail after the crash
        waitFor("the home", () -> textOf(main).contains("为你推荐"));
        File logDir = new File(StoragePaths.logDir);
        // The names present before the crash let the check below pick out only the file this crash
        // writes.
        List<String> before = Arrays.asList(logDir.list());
        // Every permission check passes, so installing the manager changes nothing else; only
        // System.exit is turned into an exception, which keeps the JVM alive.
        SecurityManager exitStopper = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the app exits here");
            }
        };
        // The runner's own handler is saved so the finally block can put it back.
        Thread.UncaughtExceptionHandler testHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(appCrashHandler);
        System.setSecurityManager(exitStopper);
        try {
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("worker crashed");
            });
            worker.start();
            // The join waits at most 15 s, so a handler that hangs makes the assertions fail
            // instead of blocking the run.
            worker.join(15000);
        } finally {
            // a later crash must not reach the app's handler, which ends the JVM 3 s after it
            Thread.setDefaultUncaughtExceptionHandler(testHandler);
            System.setSecurityManager(null);
        }
        // ShadowProcess records the kill of the app's own pid instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        File[] logs = logDir.listFiles((dir, name) -> name.startsWith("crash-") && !before.contains(name));
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains("worker crashed"));
        // The report may arrive after the log file is written, so the test waits for the server
        // record.
        waitFor("crash report", () -> !server.records("bugreports").isEmpty());
        assertTrue(server.records("bugreports").get(0).get("error").toString().contains("worker crashed"));
    }

    @Test
    public void helpCentreLoadsThePageTheServerNames() {
        login("13800000001");
        MainActivity main = launch();
        RadioGroup tabs = main.findViewById(com.albetia.hhbaseutils.R.id.hh_main_tabs);
        tabs.getChildAt(4).performClick();
        // The tab's views appear only after the click, so the test waits before looking up the
        // help entry.
        waitFor("user centre", () -> main.findViewById(R.id.tv_user_center_help) != null);
        click(main, R.id.tv_user_center_help);
        WebViewHelperActivity page = follow(WebViewHelperActivity.class);
        waitFor("page", () -> page.findViewById(R.id.wv_content) != null);
        WebView web = page.findViewById(R.id.wv_content);
        assertEquals(server.baseUrl() + "page/help/14", shadowOf(web).getLastLoadedUrl());
        assertTrue(textOf(page).contains("帮助中心"));
    }

    @Test
    public void webPageWithAUrlNeedsNoLookupAndAnUnknownPageFails() {
        // Given a url extra, the page loads that address as it is, with no lookup.
        WebViewHelperActivity direct = start(WebViewHelperActivity.class,
                new Intent(app, WebViewHelperActivity.class).putExtra("url", server.baseUrl() + "page/help/3"));
        assertEquals(server.baseUrl() + "page/help/3",
                shadowOf((WebView) direct.findViewById(R.id.wv_content)).getLastLoadedUrl());
        // A helper_id the server does not know leads to the failed text and a layout with no
        // WebView.
        WebViewHelperActivity unknown = start(WebViewHelperActivity.class,
                new Intent(app, WebViewHelperActivity.class).putExtra("helper_id", "999"));
        String failed = unknown.getString(com.albetia.hhbaseutils.R.string.hh_load_failed);
        waitFor("failed state", () -> textOf(unknown).contains(failed));
        assertNull(unknown.findViewById(R.id.wv_content));
    }

    @Test
    public void sharePanelAnswersAsAPhoneWithoutTheApps() {
        MainActivity main = centreTab("13800000001");
        click(main, R.id.iv_shop_info_share);
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        item(panel, 0);
        assertEquals(main.getString(R.string.hh_wechat_uninstalled), ShadowToast.getTextOfLatestToast());
        item(panel, 2);
        assertEquals(main.getString(R.string.hh_qq_uninstalled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenSharePage() {
        MainActivity main = centreTab("13800000001");
        click(main, R.id.iv_shop_info_code);
        ShopCodeActivity code = follow(ShopCodeActivity.class);
        String loading = code.getString(R.string.hh_loading);
        waitFor("shop code", () -> !textOf(code).contains(loading));
        LinearLayout topButtons = code.getTopManager().getMoreLayout();
        // The share button is taken as the last child of the top bar's extra buttons, so a button
        // added after it would change what this clicks.
        topButtons.getChildAt(topButtons.getChildCount() - 1).performClick();
        BaseShareActivity share = follow(BaseShareActivity.class);
        assertTrue(textOf(share).contains("微信\n朋友圈\nQQ\n保存图片\n"));
        GridView grid = share.findViewById(R.id.gv_share_function);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(share.getString(R.string.share_err_install), ShadowToast.getTextOfLatestToast());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(share.getString(R.string.share_err_qq_install), ShadowToast.getTextOfLatestToast());
        click(share, R.id.mr_share_function_cancel);
        assertTrue(share.isFinishing());
    }

    @Test
    public void founderSavesThePosterToStorage() {
        // Storage write is granted up front so the save can reach the image directory.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = centreTab("13800000004");
        click(main, R.id.tv_mopf_action);
        item(shadowOf(app).getLatestPopupWindow(), 4);
        // Picking cell 4 opens a second popup, the poster, which is now the latest one.
        PopupWindow poster = shadowOf(app).getLatestPopupWindow();
        poster.getContentView().findViewById(R.id.iv_popup_shop_share_save).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // The path is cut from the toast starting where the image directory appears. The whole
        // toast is then rebuilt from the format string, which checks the text around the path too.
        String path = toast.substring(toast.indexOf(StoragePaths.imageDir));
        assertEquals(main.getString(R.string.shop_share_save_success, path), toast);
        // A file longer than zero bytes shows the image was written, not just named.
        assertTrue(new File(path).length() > 0);
    }
}
