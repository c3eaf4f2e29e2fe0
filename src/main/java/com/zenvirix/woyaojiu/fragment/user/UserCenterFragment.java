/*
 * Shows the logged-in user's profile page. initView looks up the views, and initValues adds an
 * unread-message header, registers a local "refresh" receiver and, when logged in, binds the
 * cached model before starting a background reload. Reloads also run on resume, on hide/show
 * changes and on each broadcast. processHandlerMsg treats message 0 with arg1 100 as success,
 * saves userModel to UserPrefs and rebinds. bindUserData reads only from UserPrefs, so the views
 * are drawn from that cache. A click from a logged-out user opens login; otherwise each view id
 * opens its own screen.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.frag.HHBaseFragment;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressListActivity;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.user.UserCenterModel;
import com.zenvirix.woyaojiu.ui.SystemNewsListActivity;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopChainStoreListActivity;
import com.zenvirix.woyaojiu.ui.user.PointsChangeRecordListActivity;
import com.zenvirix.woyaojiu.ui.user.UserCollectGoodsActivity;
import com.zenvirix.woyaojiu.ui.user.UserCouponListActivity;
import com.zenvirix.woyaojiu.ui.user.UserInfoActivity;
import com.zenvirix.woyaojiu.ui.user.account.AccountWalletActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 用户主页页面
 *
 */
public class UserCenterFragment extends HHBaseFragment implements
        OnClickListener {
    private LinearLayout balanceLayout;
    private TextView userFeesView;
    private View feesDividerView;
    private ImageView headImageView;
    private TextView nickNameView;
    private TextView telView;
    private TextView userTypeView;
    private TextView unsettledAmountView;
    private TextView couponCountView;
    private TextView pointsView;
    private LinearLayout couponLayout;
    private LinearLayout pointsLayout;
    /**
     * Made visible only when the stored user type is "4"; it holds the three income views and the
     * three count views bound in bindUserData.
     */
    private LinearLayout founderLayout;
    private LinearLayout walletLayoutTwo, walletLayoutThree, walletLayoutOne;
    private LinearLayout chainStoreLayoutTwo, chainStoreLayoutThree, chainStoreLayoutOne;
    private TextView todayNewNumView, monthNewNumView, founderShopCountView;
    private TextView todayIncomeView, monthIncomeView, totalIncomeView;
    private TextView allOrdersView;
    private TextView orderTabOne, orderTabTwo, orderTabThree, orderTabFour,
            orderTabFive;
    private TextView waitingPayView, waitingDeliverView, waitingReceiveView,
            waitingCommentView, customerServiceView;
    private TextView collectGoodsView, addressView, serviceTelView, messageView;
    private TextView helpView;
    /**
     * Belongs to the msg_read header inflated in initValues, not to fragment_me, and is shown only
     * when the no-read count parses above zero.
     */
    private TextView unreadView;

    /**
     * receiver and broadcastManager stay null until registerRefreshReceiver runs, which is why
     * unregisterRefreshReceiver checks both.
     */
    private RefreshReceiver receiver;
    private IntentFilter filter;
    private LocalBroadcastManager broadcastManager;
    /**
     * Read by processHandlerMsg, which saves it to UserPrefs when non-null; this class never
     * assigns it, and it is package-private.
     */
    UserCenterModel userModel;

    /**
     * Each call starts a new thread running UserCenterLoadTask with this fragment. The task runs
     * off the UI thread, so view updates belong in processHandlerMsg.
     */
    private void loadRemoteData() {
        new Thread(new UserCenterLoadTask(this)).start();
    }

    /**
     * 注册刷新广播接收者
     */
    private void registerRefreshReceiver() {
        // Only the "refresh" action is matched, and registration goes through the local broadcast
        // manager obtained from the page context.
        filter = new IntentFilter();
        filter.addAction("refresh");
        receiver = new RefreshReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getPageContext());
        broadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Works from the model cached in UserPrefs, not from userModel, so fresh data appears only
     * after it has been saved there. With no cached model the method returns at once, and the
     * views keep their layout defaults or previous values.
     */
    private void bindUserData() {
        UserCenterModel model = UserPrefs.getUserCenterModel(getPageContext());
        if (model == null) {
            return;
        }
        // The founder panel keys on the user type stored in UserPrefs, while the balance panel and
        // the type label below key on model.getUser_type().
        if ("4".equals(UserPrefs.getUserType(getPageContext()))) {
            founderLayout.setVisibility(View.VISIBLE);
            todayIncomeView.setText(model.getToday_income());
            monthIncomeView.setText(model.getMonth_income());
            totalIncomeView.setText(model.getTotal_income());

            todayNewNumView.setText(model.getToday_new_num());
            monthNewNumView.setText(model.getMonth_new_num());
            founderShopCountView.setText(model.getFounder_shop_count());

        } else {
            founderLayout.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().loadCircleImage(getPageContext(),
                R.drawable.default_head_img, model.getHead_img(),
                headImageView);
        nickNameView.setText(model.getNick_name());
        telView.setText(model.getTel());
        LogUtil.log("devtag", "unsetAmount==" + model.getUnsettled_amount());
        // A null or empty unsettled amount is shown as "0.00". The formatted text goes through
        // Html.fromHtml, so the resource string may carry markup.
        if (TextUtils.isEmpty(model.getUnsettled_amount())) {
            unsettledAmountView.setText(Html.fromHtml(String.format(
                    getString(R.string.mine_my_balance_in), "0.00")));
        } else {
            unsettledAmountView.setText(Html.fromHtml(String.format(
                    getString(R.string.mine_my_balance_in),
                    model.getUnsettled_amount())));
        }
        // Fees and balance appear only for types "3" and "4". Any other value, including null,
        // hides both the layout and its divider.
        if ("3".equals(model.getUser_type())
                || "4".equals(model.getUser_type())) {
            balanceLayout.setVisibility(View.VISIBLE);
            feesDividerView.setVisibility(View.VISIBLE);
            userFeesView.setText(model.getUser_fees());
        } else {
            balanceLayout.setVisibility(View.GONE);
            feesDividerView.setVisibility(View.GONE);
        }

        couponCountView.setText(String.format(
                getString(R.string.mine_coupon_number),
                model.getUseful_coupon_count()));
        pointsView.setText(String.format(getString(R.string.mine_points_number),
                model.getPoints()));

        // Each badge uses parseIntOrDefault with default 0, so it shows only for a positive count.
        // For example, "2" shows the badge with "2", while "0" hides it, as does any value the
        // parser maps to the default 0.
        if (NumberUtils.parseIntOrDefault(model.getWaiting_pay_count(), 0) > 0) {
            waitingPayView.setVisibility(View.VISIBLE);
            waitingPayView.setText(model.getWaiting_pay_count());
        } else {
            waitingPayView.setVisibility(View.GONE);
        }

        if (NumberUtils.parseIntOrDefault(model.getWaiting_deliver_count(), 0) > 0) {
            waitingDeliverView.setVisibility(View.VISIBLE);
            waitingDeliverView.setText(model.getWaiting_deliver_count());
        } else {
            waitingDeliverView.setVisibility(View.GONE);
        }
        if (NumberUtils.parseIntOrDefault(model.getWaiting_receive_count(), 0) > 0) {
            waitingReceiveView.setVisibility(View.VISIBLE);
            waitingReceiveView.setText(model.getWaiting_receive_count());
        } else {
            waitingReceiveView.setVisibility(View.GONE);
        }
        if (NumberUtils.parseIntOrDefault(model.getWaiting_comment_count(), 0) > 0) {
            waitingCommentView.setVisibility(View.VISIBLE);
            waitingCommentView.setText(model.getWaiting_comment_count());
        } else {
            waitingCommentView.setVisibility(View.GONE);
        }
        if (NumberUtils
                .parseIntOrDefault(model.getCustomer_service_count(), 0) > 0) {
            customerServiceView.setVisibility(View.VISIBLE);
            customerServiceView.setText(model.getCustomer_service_count());
        } else {
            customerServiceView.setVisibility(View.GONE);
        }
        serviceTelView.setText(model.getService_tel());
        // The unread marker only toggles visibility; the count itself is never written to a view.
        if (NumberUtils.parseIntOrDefault(model.getNo_read_count(), 0) > 0) {
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }

        // Type codes other than "1" to "4" fall back to the consumer label, the same as "1".
        switch (model.getUser_type()) {
            case "1":
                userTypeView.setText(R.string.ordinary_consumer);
                break;
            case "2":
                userTypeView.setText(R.string.garden_manager);
                break;
            case "3":
                userTypeView.setText(R.string.ordinary_trusteeship);
                break;
            case "4":
                userTypeView.setText(R.string.ordinary_developers);
                break;
            default:
                userTypeView.setText(R.string.ordinary_consumer);
                break;
        }
    }

    /**
     * 注销刷新广播
     */
    private void unregisterRefreshReceiver() {
        // Guards against the case where registerRefreshReceiver never ran, leaving either
        // reference null.
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Reloads on each "refresh" broadcast without the login check that onResume and
     * onHiddenChanged apply.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh")) {
                loadRemoteData();
            }
        }

    }

    /**
     * 拨打电话
     *
     * @param tel 电话号码
     */
    public void dialPhone(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public void initListeners() {
        // Every clickable view routes to onClick except messageView, which gets its own
        // UserCenterSettingListener.
        headImageView.setOnClickListener(this);
        orderTabOne.setOnClickListener(this);
        orderTabTwo.setOnClickListener(this);
        orderTabThree.setOnClickListener(this);
        orderTabFour.setOnClickListener(this);
        orderTabFive.setOnClickListener(this);
        collectGoodsView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        chainStoreLayoutTwo.setOnClickListener(this);
        helpView.setOnClickListener(this);
        chainStoreLayoutThree.setOnClickListener(this);
        walletLayoutThree.setOnClickListener(this);
        walletLayoutOne.setOnClickListener(this);
        serviceTelView.setOnClickListener(this);
        chainStoreLayoutOne.setOnClickListener(this);
        messageView.setOnClickListener(new UserCenterSettingListener(this));
        couponLayout.setOnClickListener(this);
        pointsLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        allOrdersView.setOnClickListener(this);
        walletLayoutTwo.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.mine);
        // The msg_read view is added to the base top layout and the standard top view is hidden,
        // so this header takes the title bar's place. Clicks on the whole holder are also sent to
        // onClick.
        View view = View.inflate(getPageContext(), R.layout.msg_read, null);
        unreadView = findView(view, R.id.tv_unread);
        LinearLayout holder = getBaseTopLayout();
        holder.addView(view);
        getTopManager().getTopView().setVisibility(View.GONE);
        holder.setOnClickListener(this);
        // 注册刷新广播接收者
        registerRefreshReceiver();
        // The receiver is registered before the login check, so a refresh broadcast still triggers
        // a load on a page that opened logged out.
        if (!UserPrefs.isLogin(getPageContext())) {
            return;
        }
        // Cached data is bound first so the page shows last-known values while the remote reload
        // runs.
        bindUserData();
        loadRemoteData();
    }

    @Override
    public View initView() {
        View view = View
                .inflate(getPageContext(), R.layout.fragment_me, null);
        // These lookups must happen before initListeners and bindUserData, which dereference the
        // fields without null checks.
        headImageView = findView(view, R.id.iv_me_head);
        nickNameView = findView(view, R.id.tv_me_nike_name);
        telView = findView(view, R.id.tv_me_tel);
        userTypeView = findView(view, R.id.tv_user_type);
        balanceLayout = findView(view, R.id.ll_me_balance);
        userFeesView = findView(view, R.id.tv_me_fees);
        feesDividerView = findView(view, R.id.v_fees);
        unsettledAmountView = findView(view,
                R.id.tv_me_unsettled_amount);
        couponCountView = findView(view, R.id.tv_me_coupon_count);
        pointsView = findView(view, R.id.tv_me_points);
        couponLayout = findView(view, R.id.ll_me_coupon);
        pointsLayout = findView(view, R.id.ll_points);
        founderLayout = findView(view, R.id.ll_founder);
        walletLayoutTwo = findView(view, R.id.ll_wallet_two);
        walletLayoutThree = findView(view, R.id.ll_wallet_three);
        walletLayoutOne = findView(view, R.id.ll_wallet_one);
        chainStoreLayoutTwo = findView(view, R.id.ll_chain_store_two);
        chainStoreLayoutThree = findView(view, R.id.ll_chain_store_three);
        chainStoreLayoutOne = findView(view, R.id.ll_chain_store_one);

        todayNewNumView = findView(view, R.id.tv_today_new_num);
        monthNewNumView = findView(view, R.id.tv_month_new_num);
        founderShopCountView = findView(view, R.id.tv_founder_shop_count);
        todayIncomeView = findView(view, R.id.tv_today_income);
        monthIncomeView = findView(view, R.id.tv_month_income);
        totalIncomeView = findView(view, R.id.tv_total_income);

        allOrdersView = findView(view, R.id.tv_me_orders);
        orderTabOne = findView(view, R.id.tv_order_tab_one);
        waitingPayView = findView(view,
                R.id.tv_me_waiting_pay_count);
        orderTabTwo = findView(view, R.id.tv_order_tab_two);
        waitingDeliverView = findView(view,
                R.id.tv_me_waiting_deliver_count);
        orderTabThree = findView(view, R.id.tv_order_tab_three);
        waitingReceiveView = findView(view,
                R.id.tv_me_waiting_receive_count);
        orderTabFour = findView(view, R.id.tv_order_tab_four);
        waitingCommentView = findView(view,
                R.id.tv_me_waiting_comment_count);
        orderTabFive = findView(view, R.id.tv_order_tab_five);
        customerServiceView = findView(view,
                R.id.tv_me_customer_service_count);
        collectGoodsView = findView(view, R.id.tv_me_collect_goods);
        addressView = findView(view, R.id.tv_me_address);
        serviceTelView = findView(view,
                R.id.tv_me_customer_service_tel);
        messageView = findView(view, R.id.tv_me_msg);
        helpView = findView(view, R.id.tv_me_help);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A click on any view from a logged-out user opens login instead of its target.
        if (!UserPrefs.isLogin(getPageContext())) {
            startActivity(new Intent(getPageContext(), UserLoginActivity.class));
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_content:
                startActivity(new Intent(getPageContext(),
                        SystemNewsListActivity.class));
                break;
            case R.id.iv_me_head:
                startActivity(new Intent(getPageContext(),
                        UserInfoActivity.class));
                break;
            // The five order tabs pass positions 1 to 5 to UserOrderListActivity. The all-orders
            // entry at the end passes no position extra.
            case R.id.tv_order_tab_one:
                intent = new Intent(getPageContext(), UserOrderListActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.tv_order_tab_two:
                intent = new Intent(getPageContext(), UserOrderListActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.tv_order_tab_three:
                intent = new Intent(getPageContext(), UserOrderListActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.tv_order_tab_four:
                intent = new Intent(getPageContext(), UserOrderListActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.tv_order_tab_five:
                intent = new Intent(getPageContext(), UserOrderListActivity.class);
                intent.putExtra("position", 5);
                startActivity(intent);
                break;
            case R.id.tv_me_address:
                startActivity(new Intent(getPageContext(),
                        UserAddressListActivity.class));
                break;
            case R.id.tv_me_collect_goods:
                startActivity(new Intent(getPageContext(),
                        UserCollectGoodsActivity.class));
                break;
            case R.id.tv_me_help:
                intent = new Intent(getPageContext(), WebViewHelperActivity.class);
                intent.putExtra("title", getString(R.string.about_title));
                intent.putExtra("help", true);
                intent.putExtra("helper_id", "14");
                startActivity(intent);
                break;
            case R.id.ll_me_coupon:
                startActivity(new Intent(getPageContext(),
                        UserCouponListActivity.class));
                break;
            case R.id.ll_points:
                startActivity(new Intent(getPageContext(),
                        PointsChangeRecordListActivity.class));
                break;
            // The balance row opens the wallet with type 0. The three wallet rows below use type 1
            // with mark "1", "2" or "3".
            case R.id.ll_me_balance:
                intent = new Intent(getPageContext(), AccountWalletActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_me_customer_service_tel:
                // The number is read back from the view text and trimmed. It is dialled only when
                // non-empty, so a blank service number does nothing.
                if (!TextUtils.isEmpty(serviceTelView.getText().toString()
                        .trim())) {
                    dialPhone(serviceTelView.getText().toString().trim());
                }
                break;
            case R.id.ll_wallet_one:
                intent = new Intent(getPageContext(), AccountWalletActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("mark", "1");
                startActivity(intent);
                break;
            case R.id.ll_wallet_two:
                intent = new Intent(getPageContext(), AccountWalletActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("mark", "2");
                startActivity(intent);
                break;
            case R.id.ll_wallet_three:
                intent = new Intent(getPageContext(), AccountWalletActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("mark", "3");
                startActivity(intent);
                break;
            case R.id.ll_chain_store_one:// 一级连锁店
                // Each chain-store row passes the current user id together with its own mark, "1",
                // "2" or "3".
                intent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
                intent.putExtra("user_id", UserPrefs.getUserId(getPageContext()));
                intent.putExtra("mark", "1");
                startActivity(intent);
                break;
            case R.id.ll_chain_store_two:// 二级连锁店
                intent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
                intent.putExtra("user_id", UserPrefs.getUserId(getPageContext()));
                intent.putExtra("mark", "2");
                startActivity(intent);
                break;
            case R.id.ll_chain_store_three:// 三级连锁店
                intent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
                intent.putExtra("user_id", UserPrefs.getUserId(getPageContext()));
                intent.putExtra("mark", "3");
                startActivity(intent);
                break;
            case R.id.tv_me_orders:// 全部
                startActivity(new Intent(getPageContext(), UserOrderListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initValues; otherwise the manager would
        // keep holding this fragment's receiver after destruction.
        super.onDestroy();
        // 注销刷新广播
        unregisterRefreshReceiver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, since hidden is not checked. A logged-out user triggers
        // no load.
        if (!UserPrefs.isLogin(getPageContext())) {
            return;
        }
        loadRemoteData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page returns to the foreground, such as after a screen opened from
        // onClick closes.
        if (!UserPrefs.isLogin(getPageContext())) {
            return;
        }
        loadRemoteData();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        switch (msg.what) {
            case 0:
                // Only arg1 100 counts as success. userModel is saved before bindUserData so that
                // the rebind, which reads UserPrefs, sees the new data; other codes leave the
                // views on their cached values.
                if (msg.arg1 == 100) {
                    if (userModel != null) {
                        UserPrefs.saveUserCenter(getPageContext(), userModel);
                    }
                    bindUserData();
                }
                break;
            default:
                break;
        }
    }

}
