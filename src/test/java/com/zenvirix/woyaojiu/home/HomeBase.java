package com.zenvirix.woyaojiu.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Home and browsing screens reached as a user does, with the taps a user makes. */
abstract class HomeBase extends AppTest {

    /** Starts the app and opens a main tab once its page has loaded. */
    Fragment tab(MainActivity main, int index, String shows) {
        ((RadioGroup) main.findViewById(R.id.hh_main_tabs)).getChildAt(index).performClick();
        idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("hh_tab_" + index);
        waitFor(shows, () -> tab.getView() != null && textOf(tab.getView()).contains(shows));
        return tab;
    }

    /** Taps the text a screen shows: its clickable view, or its row in a list or grid. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no text " + text, view);
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text);
    }

    /** The shown TextView with exactly this text, scrolling lists down to it. */
    static TextView find(View root, String text) {
        TextView found = search(root, text);
        for (ListView list : lists(root)) {
            for (int p = 0; found == null && p < list.getCount(); p++) {
                list.setSelection(p);
                idle();
                found = search(root, text);
            }
        }
        return found;
    }

    private static TextView search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<ListView> lists(View view) {
        List<ListView> out = new java.util.ArrayList<>();
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Scrolls a list to its last row and lets go, as a finger does at the end of a list. */
    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        idle();
        drag(list, 300, 100);
    }

    /** A finger drag on the list from one height to another. */
    static void drag(ListView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A table of the stub server's store, to seed what a test needs (more goods, one advert). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        try {
            Field store = StubServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object st = store.get(server);
            Field tables = st.getClass().getDeclaredField("tables");
            tables.setAccessible(true);
            return ((Map<String, List<Map<String, Object>>>) tables.get(st)).get(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds copies of goods 1 ("苹果 1".."苹果 n"), recommended, priced 10, in class 11 and street 1. */
    void addGoods(int n) {
        List<Map<String, Object>> goods = table("goods");
        for (int i = 1; i <= n; i++) {
            Map<String, Object> g = new HashMap<>(goods.get(0));
            g.put("goods_id", String.valueOf(100 + i));
            g.put("goods_name", "苹果 " + i);
            g.put("market_price", "10.00");
            goods.add(g);
        }
    }

    static void assertShows(View view, String... texts) {
        String shown = textOf(view);
        for (String text : texts) {
            assertTrue("shows no " + text + " in\n" + shown, shown.contains(text));
        }
    }
}
