package com.zenvirix.woyaojiu.cart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ways into the cart, order and pay screens, shared by this package's tests (a tall screen shows the home feed). */
@Config(qualifiers = "h2000dp")
abstract class ShopTest extends AppTest {

    /** Logs in as the seed user, launches the app and opens the cart tab once it has loaded. */
    MainActivity cartTab(String tel) {
        login(tel);
        MainActivity main = launch();
        RadioGroup tabs = main.findViewById(com.albetia.hhbaseutils.R.id.hh_main_tabs);
        tabs.getChildAt(3).performClick();
        waitFor("the cart", () -> textOf(main).contains("结算") || textOf(main).contains("购物车还是空的"));
        settle();
        return main;
    }

    /** Seed user 1 checks the apples out of the cart tab. */
    ShopsShopCartOrderConfirmActivity cartOrder() {
        MainActivity main = cartTab("13800000001");
        tap(row(main, R.id.lv_shopcart_goods, 0).findViewById(R.id.tv_shop_car_check_icon));
        tap(main.findViewById(R.id.tv_shopscart_goodslist_settle));
        ShopsShopCartOrderConfirmActivity confirm = follow(ShopsShopCartOrderConfirmActivity.class);
        waitFor("the order", () -> textOf(confirm).contains("实付款"));
        return confirm;
    }

    ShopsShopCartOrderConfirmActivity buyNow(String tel, String goods) {
        return buyNow(tel, goods, 1);
    }

    /** Opens a goods of the home feed and buys this many at once. */
    ShopsShopCartOrderConfirmActivity buyNow(String tel, String goods, int count) {
        login(tel);
        MainActivity main = launch();
        waitFor("the home feed", () -> textOf(main).contains(goods));
        tapText(main, goods);
        ShopsGoodsInfoActivity info = follow(ShopsGoodsInfoActivity.class);
        waitFor("the goods", () -> info.findViewById(R.id.tv_sgii_buy_now) != null
                && info.findViewById(R.id.tv_sgii_buy_now).isShown());
        tap(info.findViewById(R.id.tv_sgii_buy_now));
        for (int i = 1; i < count; i++) {
            tap(popup().getContentView().findViewById(R.id.tv_increase));
        }
        tap(popup().getContentView().findViewById(R.id.tv_buy));
        ShopsShopCartOrderConfirmActivity confirm = follow(ShopsShopCartOrderConfirmActivity.class);
        waitFor("the order", () -> textOf(confirm).contains("实付款"));
        return confirm;
    }

    /** Submits the order and follows to the pay screen once it shows. */
    PayActivity submit(ShopsShopCartOrderConfirmActivity confirm) {
        tap(confirm.findViewById(R.id.tv_sscoc_shopcart_order_confirm_commit));
        PayActivity pay = follow(PayActivity.class);
        waitFor("the pay screen", () -> textOf(pay).contains("确认支付"));
        return pay;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types digits on the pay password keypad. */
    static void keypad(String digits) {
        for (char digit : digits.toCharArray()) {
            tapText(popup().getContentView(), String.valueOf(digit));
        }
    }

    /** The phone has an app that opens this link (Alipay, WeChat). */
    static void installed(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app." + Uri.parse(link).getScheme();
        info.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    /** Row pos of a list on screen. */
    static View row(Activity activity, int listId, int pos) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(pos);
    }

    /** Taps an item of a list screen. */
    static void pick(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        assertTrue("cannot tap " + view, view != null && view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Presses OK on the confirm dialog on screen. */
    static void confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The cart the server holds for this user, read through the app's own request. */
    static String serverCart(String userId) {
        return ShopCarUrls.userCartListUrl(userId);
    }

    /** The user's newest order as the server holds it. */
    static JSONObject newestOrder(String userId) throws JSONException {
        return new JSONObject(ServerApi.getOrderList(userId, "0", 1, "0")).getJSONArray("result").getJSONObject(0);
    }
}
