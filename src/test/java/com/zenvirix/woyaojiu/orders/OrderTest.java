package com.zenvirix.woyaojiu.orders;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.fragment.user.UserOrderListFragment;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ways into the order screens: log in, start the app, the user centre tab, an order entry (a tall screen shows every row). */
@Config(qualifiers = "h3000dp")
abstract class OrderTest extends AppTest {

    /** Logs in, launches the app and opens the user centre tab once it shows the user. */
    MainActivity centre(String tel) {
        login(tel);
        MainActivity main = launch();
        ((RadioGroup) main.findViewById(R.id.hh_main_tabs)).getChildAt(4).performClick();
        idle();
        waitFor("the user centre", () -> textOf(main).contains(tel));
        return main;
    }

    /** Seed user 1 taps an order entry of the user centre (all orders or a state tab). */
    UserOrderListActivity orders(int entry) {
        MainActivity main = centre("13800000001");
        main.findViewById(entry).performClick();
        idle();
        UserOrderListActivity orders = follow(UserOrderListActivity.class);
        waitFor("the orders", () -> list(orders) != null && list(orders).getAdapter() != null
                && list(orders).getAdapter().getCount() > list(orders).getHeaderViewsCount());
        return orders;
    }

    /** The order list page that is showing. */
    static UserOrderListFragment page(UserOrderListActivity orders) {
        ViewPager pager = orders.findViewById(R.id.vp_user_order_list);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getUserVisibleHint() && f instanceof UserOrderListFragment) {
                return (UserOrderListFragment) f;
            }
        }
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    static ListView list(UserOrderListActivity orders) {
        return page(orders).getPageListView();
    }

    /** The shown row of the order with this number. */
    static View row(UserOrderListActivity orders, String orderNo) {
        ListView list = list(orders);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(orderNo)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for order " + orderNo + " in\n" + textOf(list));
    }

    /** Taps the button of the order's row that shows this label. */
    static void button(UserOrderListActivity orders, String orderNo, String label) {
        View row = row(orders, orderNo);
        for (int id : new int[]{R.id.tv_adapter_user_order_list_btn1, R.id.tv_adapter_user_order_list_btn2}) {
            TextView button = row.findViewById(id);
            if (button.isShown() && label.equals(button.getText().toString())) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + label + " in\n" + textOf(row));
    }

    /** The labels of the shown buttons of the order's row. */
    static String buttons(UserOrderListActivity orders, String orderNo) {
        View row = row(orders, orderNo);
        StringBuilder labels = new StringBuilder();
        for (int id : new int[]{R.id.tv_adapter_user_order_list_btn2, R.id.tv_adapter_user_order_list_btn1}) {
            TextView button = row.findViewById(id);
            if (button.isShown()) {
                labels.append(labels.length() == 0 ? "" : "|").append(button.getText());
            }
        }
        return labels.toString();
    }

    /** Presses OK on the confirm dialog that is showing. */
    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no confirm dialog", dialog != null && dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
