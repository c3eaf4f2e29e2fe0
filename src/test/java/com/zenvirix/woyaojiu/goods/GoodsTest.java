package com.zenvirix.woyaojiu.goods;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** What the goods tests share: a tall screen so lists lay out their rows, and taps by visible text. */
@Config(qualifiers = "h2000dp")
abstract class GoodsTest extends AppTest {

    /** Lets the app's threads answer and the views lay out (layout waits for the next frame). */
    static void settle(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View shows(View root, String text) {
        settle(text, () -> find(root, text) != null);
        return find(root, text);
    }

    static String toastShows(String text) {
        settle("toast " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Taps the text: its nearest clickable holder, or its row in a list. */
    static void tap(View root, String text) {
        View view = shows(root, text);
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) parent;
        }
        view.performClick();
    }

    static void tap(View view) {
        assertNotNull(view);
        view.performClick();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window shown last, e.g. a popup. */
    static View topWindow(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Taps the page of a banner (BannerView holds a ViewPager) after moving to it. */
    static void tapBannerPage(View banner, int page) {
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.setCurrentItem(page, false);
        settle("banner page " + page, () -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page " + page);
    }

    /** The window shown last once it shows the text, e.g. a popup after its data came. */
    static View popup(Activity activity, String text) {
        settle(text, () -> find(topWindow(activity), text) != null);
        return topWindow(activity);
    }

    /** From the app's start, the home feed's goods of that name, opened and loaded. */
    ShopsGoodsInfoActivity openGoods(String name) {
        MainActivity main = launch();
        tap(root(main), name);
        ShopsGoodsInfoActivity info = follow(ShopsGoodsInfoActivity.class);
        shows(root(info), "销量");
        return info;
    }
}
