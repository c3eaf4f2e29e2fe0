package com.zenvirix.woyaojiu.wallet;

import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.account.ui.AccountWalletMainActivity;
import com.zenvirix.woyaojiu.ui.user.account.AccountWalletActivity;

import org.robolectric.annotation.Config;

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
}
