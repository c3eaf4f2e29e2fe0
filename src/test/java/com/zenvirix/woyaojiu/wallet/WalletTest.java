package com.zenvirix.woyaojiu.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.account.ui.AccountWalletMainActivity;
import com.zenvirix.woyaojiu.ui.user.account.AccountWalletActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Ways into the wallet screens: log in, start the app, the user centre tab, its wallet rows (a tall screen shows every row). */
@Config(qualifiers = "h2000dp")
abstract class WalletTest extends AppTest {

    /** Logs in, launches the app, opens the user centre tab and taps one of its rows. */
    void centreRow(String tel, int row) {
        login(tel);
        MainActivity main = launch();
        ((RadioGroup) main.findViewById(R.id.hh_main_tabs)).getChildAt(4).performClick();
        idle();
        waitFor("the user centre", () -> textOf(main).contains(tel));
        main.findViewById(row).performClick();
        idle();
    }

    /** The wallet (balance and records) of a merchant or founder, from the fees row. */
    AccountWalletActivity wallet(String tel) {
        centreRow(tel, R.id.ll_user_center_fees);
        AccountWalletActivity wallet = follow(AccountWalletActivity.class);
        waitFor("the balance", () -> wallet.findViewById(R.id.tv_user_account) != null
                && !textOf(wallet.findViewById(R.id.tv_user_account)).trim().isEmpty());
        return wallet;
    }

    /** Seed merchant 3 opens the wallet home of base/account from the wallet's title bar. */
    AccountWalletMainActivity walletHome() {
        AccountWalletActivity wallet = wallet("13800000003");
        click(wallet, R.id.time_cl_rightLayout);
        AccountWalletMainActivity home = follow(AccountWalletMainActivity.class);
        waitFor("the balance", () -> textOf(home).contains("1000.00"));
        return home;
    }

    /** The balance the server holds for the user, read through the app's own request. */
    static String balance(String userId) {
        return JsonParser.getNestedString(ServerApi.getUserFees(userId), "result", "user_fees");
    }

    /** Taps an item of the screen's list. */
    static void pick(Activity activity, int index) {
        waitFor("the list", () -> {
            ListView shown = find(activity.getWindow().getDecorView());
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > index + shown.getHeaderViewsCount();
        });
        ListView list = find(activity.getWindow().getDecorView());
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle();
    }

    static ListView find(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text a user sees (or the clickable view around it). */
    static void tapText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no text " + text + " in\n" + textOf(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void back(Activity caller, Activity callee) {
        waitFor("the result", callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
