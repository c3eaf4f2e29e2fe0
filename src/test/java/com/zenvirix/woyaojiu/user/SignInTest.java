/*
 * Checks the sign-in calendar opened from the user centre's sign-in button. Signing in today
 * raises the points from 1200 to 1210, swaps today's mark from the today icon to the signed icon,
 * empties the button text and is saved on the server. A second tap changes nothing. The help link
 * loads the rules web page. open() waits until the calendar shows the seed points, and todayMark()
 * finds today's cell by walking the calendar's views.
 */
package com.zenvirix.woyaojiu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.user.SignInListActivity;

import org.junit.Test;

import java.util.Calendar;

/** The sign-in calendar, from the user centre's sign-in button (seed user 1 has 1200 points). */
public class SignInTest extends UserTest {

    private SignInListActivity open() {
        tap(centre("13800000001"), R.id.btn_user_center_sign_in);
        SignInListActivity signIn = follow(SignInListActivity.class);
        // The calendar is ready only once the points line shows 1200, so later assertions never
        // see an empty calendar.
        waitFor("the calendar", () -> textOf(signIn).contains("我的积分：1200"));
        return signIn;
    }

    /** The mark of today's day in the calendar: its drawable's resource. */
    private static int todayMark(SignInListActivity signIn) {
        // The third child of the calendar view is read as the group of week rows. Each week row
        // holds seven day cells, and the inner loop reads all seven.
        ViewGroup weeks = (ViewGroup) ((ViewGroup) signIn.findViewById(R.id.cv_sign_list)).getChildAt(2);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < 7; d++) {
                View cell = week.getChildAt(d);
                TextView day = cell.findViewById(R.id.tv_layout_calendar_day);
                // A cell counts as today only at full alpha, so a dimmed cell with the same number
                // is passed over. For example, on the 3rd a dimmed "3" is skipped and the bright
                // "3" is used.
                if (cell.getAlpha() == 1f && today.equals(day.getText().toString())) {
                    ImageView mark = cell.findViewById(R.id.tv_layout_calendar_point);
                    // The shadow drawable reports the resource it was created from, so the mark
                    // can be compared with R.drawable ids.
                    return shadowOf(mark.getDrawable()).getCreatedFromResId();
                }
            }
        }
        throw new AssertionError("no today in the calendar");
    }

    @Test
    public void signInToday() {
        SignInListActivity signIn = open();
        assertEquals("签到", ((TextView) signIn.findViewById(R.id.tv_sign_in)).getText().toString());
        assertEquals(R.drawable.sign_in_icon_today, todayMark(signIn));
        click(signIn, R.id.tv_sign_in);
        waitFor("signed in", () -> textOf(signIn).contains("我的积分：1210"));
        // Once signed in, the button text is empty instead of "签到".
        assertEquals("", ((TextView) signIn.findViewById(R.id.tv_sign_in)).getText().toString());
        assertEquals(R.drawable.sign_in_day, todayMark(signIn));
        // The server side is checked too: user 1's sign-in list now holds is_sign_in "1".
        assertTrue(ServerApi.getSignInList("1", "", "").contains("\"is_sign_in\":\"1\""));
        // a second tap sends nothing: the points stay
        click(signIn, R.id.tv_sign_in);
        assertTrue(textOf(signIn).contains("我的积分：1210"));
    }

    @Test
    public void signInRules() {
        SignInListActivity signIn = open();
        click(signIn, R.id.tv_sign_in_help);
        WebViewHelperActivity rules = follow(WebViewHelperActivity.class);
        waitFor("the rules page", () -> rules.findViewById(R.id.wv_content) != null);
        WebView page = rules.findViewById(R.id.wv_content);
        // Only the end of the loaded URL is checked, help page 4, so the test does not depend on
        // the server's host.
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("page/help/4"));
    }
}
