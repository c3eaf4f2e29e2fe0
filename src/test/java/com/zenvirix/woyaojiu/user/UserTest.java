package com.zenvirix.woyaojiu.user;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre tab, reached as a user does: log in, start the app, tap the last tab. */
abstract class UserTest extends AppTest {

    /** Logs in as the seed user, starts the app and opens the user centre once it shows the user. */
    Fragment centre(String tel) {
        login(tel);
        Fragment centre = centreTab(launch());
        waitFor("the user centre", () -> textOf(centre.getView()).contains(tel));
        return centre;
    }

    static Fragment centreTab(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.hh_main_tabs)).getChildAt(4).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("hh_tab_4");
    }

    /** Taps a view of the user centre (its title bar included). */
    static void tap(Fragment fragment, int id) {
        fragment.getView().getRootView().findViewById(id).performClick();
        idle();
    }

    /** A long press on the list row of the given data index, as the list hands it on. */
    static void longPress(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        list.getOnItemLongClickListener().onItemLongClick(list,
                list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle();
    }

    /** Presses OK on the confirm dialog that is showing. */
    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no confirm dialog", dialog != null && dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
