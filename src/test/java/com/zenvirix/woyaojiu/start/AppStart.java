package com.zenvirix.woyaojiu.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.SplashActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command: the host's part. Robolectric hosts the app; AppTest starts the stub
 * server and points the app at it. This builds the launcher from the manifest's launch intent,
 * lets the splash time pass, follows to MainActivity, selects its tabs (the centre and cart tabs
 * after logging in through the login screen they open, the centre tab once for each user type)
 * and prints what each screen shows. Not a test (the name leaves it out of CI's run).
 */
public class AppStart extends AppTest {

    @Test
    public void run() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        show("SplashActivity (launcher), its image: the app's welcome_img", start(SplashActivity.class, launch));
        MainActivity main = follow(MainActivity.class);
        System.out.println("(start image kept for the next launch: "
                + UserPrefs.getPref(main, "preference_splash_drawable_local_path") + ")");
        for (int tab : new int[]{0, 1, 4}) {
            tab(main, tab);
        }
        tabs(main).getChildAt(3).performClick();
        UserLoginActivity gate = follow(UserLoginActivity.class);
        show("UserLoginActivity (the cart tab, logged out)", gate);
        type(gate, R.id.et_al_account, "13800000001");
        type(gate, R.id.et_al_password, "123456");
        click(gate, R.id.tv_al_login);
        waitFor("login", gate::isFinishing);
        for (int tab : new int[]{3, 2, 4}) {
            tab(main, tab);
        }
        for (int type = 2; type <= 4; type++) {
            login("1380000000" + type);
            System.out.println("\n### logged in as 1380000000" + type + " (user type " + type + "), launched again");
            tab(launch(), 2);
        }
    }

    /** Taps a tab as a user does, waits until its page has loaded (and stays the same) and prints it. */
    static void tab(MainActivity main, int index) {
        RadioButton button = (RadioButton) tabs(main).getChildAt(index);
        button.performClick();
        String loading = main.getString(R.string.hh_loading);
        String[] last = {""};
        int[] same = {0};
        waitFor("tab " + index, () -> {
            String now = textOf(main);
            same[0] = now.equals(last[0]) && !now.contains(loading) ? same[0] + 1 : 0;
            last[0] = now;
            return same[0] > 25;
        });
        show("MainActivity, tab " + index + " " + button.getText(), main);
    }

    static RadioGroup tabs(MainActivity main) {
        return main.findViewById(com.albetia.hhbaseutils.R.id.hh_main_tabs);
    }

    static void show(String title, Activity screen) {
        System.out.println("\n=== " + title + " ===\n" + textOf(screen).trim());
    }
}
