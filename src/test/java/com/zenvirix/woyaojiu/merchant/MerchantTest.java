package com.zenvirix.woyaojiu.merchant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The ways a merchant job is reached and done: the centre tab, lists, the share panel, picking an image. */
abstract class MerchantTest extends AppTest {

    /** Logs in as the seed user, starts the app and taps the centre tab; returns its page. */
    MainActivity centre(String tel) {
        login(tel);
        MainActivity main = launch();
        ((RadioGroup) main.findViewById(R.id.hh_main_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the home page's module with this label and follows to the screen it opens. */
    <T extends Activity> T openModule(MainActivity main, String label, Class<T> type) {
        waitFor("home modules", () -> main.findViewById(R.id.gv_main_module_no) != null
                && textOf(main.findViewById(R.id.gv_main_module_no)).contains(label));
        GridView grid = (GridView) main.findViewById(R.id.gv_main_module_no);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (textOf(grid.getChildAt(i)).contains(label)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return follow(type);
            }
        }
        throw new AssertionError("no module " + label);
    }

    /** The view of a pager's page i (the pages are CommonPSTAdapter fragments). */
    static View page(Activity activity, int pagerId, int i) {
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static Fragment centreFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("hh_tab_2");
    }

    static void waitText(View view, String text) {
        waitFor("\"" + text + "\" shown", () -> textOf(view).contains(text));
    }

    static void waitText(Activity activity, String text) {
        waitText(activity.getWindow().getDecorView(), text);
    }

    static void waitToast(String text) {
        try {
            waitFor("toast \"" + text + "\"", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", the last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The first visible view of the type under the view. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return (T) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a data row of a list (headers not counted). */
    static void tapRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view the list's adapter makes for a data row. */
    static View row(AdapterView<?> list, int row) {
        return list.getAdapter().getView(row, null, list);
    }

    /** The text of all the rows the list's adapter holds (headers and footers too). */
    static String rowsText(AdapterView<?> list) {
        StringBuilder text = new StringBuilder();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                text.append(textOf(row(list, i)));
            }
        }
        return text.toString();
    }

    /** Waits for the first visible list under the view to hold a row with the text; returns the list. */
    static ListView waitRows(View view, String text) {
        waitFor("a row \"" + text + "\"", () -> find(view, ListView.class) != null
                && rowsText(find(view, ListView.class)).contains(text));
        return find(view, ListView.class);
    }

    /** Taps an item of a list that shows several items a row (HHMultiItemRowListAdapter). */
    static void tapCell(ListView list, int item, int perRow) {
        ViewGroup row = (ViewGroup) row(list, list.getHeaderViewsCount() + item / perRow);
        row.getChildAt(item % perRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share panel that is showing. */
    static PopupWindow popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup showing", window != null && window.isShowing());
        return window;
    }

    /** Taps the share panel's item with this label. */
    static void tapShareItem(String label) {
        GridView grid = find(popup().getContentView(), GridView.class);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (textOf(row(grid, i)).contains(label)) {
                grid.performItemClick(row(grid, i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no share item " + label + " in " + textOf(grid));
    }

    /** Answers the camera-or-album choice with the album, and the album with a new picture. */
    static void pickImage(Activity activity, String name) throws IOException {
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        choice.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(Intent.ACTION_GET_CONTENT.equals(album.getAction()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
