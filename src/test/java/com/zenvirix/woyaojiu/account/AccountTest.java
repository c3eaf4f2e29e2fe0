package com.zenvirix.woyaojiu.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.setting.ui.SettingMainActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * What the account tests share: the tabs, the "mine" tab and the settings reached from it, the
 * latest toast, and an SMS code asked for by a button.
 */
abstract class AccountTest extends AppTest {

    /** Taps a tab of the main screen's bottom bar. */
    static void tab(MainActivity main, int index) {
        RadioGroup tabs = main.findViewById(R.id.hh_main_tabs);
        tabs.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, starts the app and opens the "mine" tab once its summary has loaded; returns the tab's view. */
    View mine(String tel) {
        login(tel);
        MainActivity main = launch();
        tab(main, 4);
        View mine = main.getSupportFragmentManager().findFragmentByTag("hh_tab_4").getView();
        waitFor("the user centre", () -> ((TextView) mine.findViewById(R.id.tv_user_center_tel)).getText().length() > 0);
        return mine;
    }

    /** Opens the settings from the "mine" tab's title bar (the app asks for storage first). */
    SettingMainActivity settings(String tel) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine(tel), R.id.time_cl_rightLayout);
        return follow(SettingMainActivity.class);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Taps the "get code" button and waits for the server's answer; returns the code it issued. */
    String sendCode(Activity activity, int button, String tel) {
        click(activity, button);
        waitFor("the code to be sent", () -> toast().startsWith("验证码已发送"));
        return server.verifyCode(tel);
    }

    /** The next intent the app started, whatever it is (it is not started here). */
    static Intent nextStarted() {
        waitFor("an intent", () -> peekStarted() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
