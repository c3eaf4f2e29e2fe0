/*
 * Shows the signed-in user's profile, balances, order badges and sign-in state on a scrolling
 * page, and sends each tap to the matching screen. initView looks up the views, initListeners
 * points every tappable view at onClick, and initValues styles the title bar, registers a local
 * "refresh" receiver and, when logged in, paints cached data before starting a fetch. Fetches run
 * UserCenterBgLoadTask on a new thread. processHandlerMsg stores userInfo in UserPrefs when a
 * message with what 0 and arg1 100 arrives, and updateViews then repaints from that cache. The
 * receiver, onResume and onHiddenChanged also start fetches, the last two only while logged in,
 * and onDestroy unregisters the receiver.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.frag.HHBaseFragment;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressListActivity;
import com.zenvirix.woyaojiu.base.setting.ui.SettingMainActivity;
import com.zenvirix.woyaojiu.model.user.UserCenterModel;
import com.zenvirix.woyaojiu.ui.SystemNewsListActivity;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopChainStoreListActivity;
import com.zenvirix.woyaojiu.ui.user.PointsChangeRecordListActivity;
import com.zenvirix.woyaojiu.ui.user.SignInListActivity;
import com.zenvirix.woyaojiu.ui.user.UserCollectGoodsActivity;
import com.zenvirix.woyaojiu.ui.user.UserCouponListActivity;
import com.zenvirix.woyaojiu.ui.user.UserInfoActivity;
import com.zenvirix.woyaojiu.ui.user.account.AccountWalletActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderListActivity;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;

/**
 * 我的界面
 * 
 *
 */
public class UserCenterFragmentBg extends HHBaseFragment implements View.OnClickListener {

	/**
	 * This is the title bar's left text view, assigned in initValues rather than initView.
	 * updateViews toggles its visibility and icon from no_read_count.
	 */
	TextView unreadCountView;
	private LinearLayout unsettledLayout;
	private ImageView headImage;
	private TextView nickNameView;
	private TextView telView;
	private LinearLayout feesLayout;
	private TextView feesView;
	private TextView couponCountView;
	private LinearLayout couponLayout;
	private LinearLayout pointsLayout;
	private TextView pointsView;
	private TextView allOrdersTab;
	private TextView waitingPayTab;
	private TextView payCountView;
	private TextView waitingDeliverTab;
	private TextView deliverCountView;
	private TextView receiveTab;
	private TextView receiveCountView;
	private TextView commentTab;
	private TextView commentCountView;
	private TextView afterSaleTab;
	private TextView afterSaleCountView;
	private TextView collectGoodsTab;
	private TextView addressTab;
	private TextView serviceTelView;
	private TextView tipView;
	private TextView helpView;
	private TextView userTypeView;
	private TextView unsettledAmountView;
	private TextView signInView;
	private NestedScrollView scrollView;
	private TextView founderShopCountView;
	private TextView monthNewNumView;
	private TextView todayNewNumView;
	private TextView totalIncomeView;
	private TextView monthIncomeView;
	private TextView todayIncomeView;
	private LinearLayout incomeLayout;
	private LinearLayout storeListLayout;
	private LinearLayout chainStoreLayout;
	private LinearLayout settledLayout;
	private LinearLayout statsLayout;
	private LinearLayout frozenLayout;
	private LinearLayout unsettledStoreLayout;
	/**
	 * Only read in this class. processHandlerMsg saves it to UserPrefs when it is non-null, and
	 * the settings tap copies its service_tel into the intent.
	 */
	UserCenterModel userInfo;
	/**
	 * Kept so that unregisterRefreshReceiver can remove the same receiver instance. All three
	 * fields stay null until registerRefreshReceiver runs.
	 */
	private LocalBroadcastManager broadcastManager;
	private IntentFilter refreshFilter;
	private RefreshReceiver refreshReceiver;

	/**
	 * Registers on the app-local LocalBroadcastManager, so only in-process broadcasts with the
	 * action "refresh" reach the receiver. It is called from initValues and undone in onDestroy.
	 */
	private void registerRefreshReceiver() {
		refreshFilter = new IntentFilter();
		refreshFilter.addAction("refresh");
		refreshReceiver = new RefreshReceiver();
		broadcastManager = LocalBroadcastManager.getInstance(getPageContext());
		// 注册本地刷新广播
		broadcastManager.registerReceiver(refreshReceiver, refreshFilter);
	}

	/**
	 * Starts a fetch on each "refresh" broadcast. Unlike onResume and onHiddenChanged, it does not
	 * check login first.
	 */
	private class RefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("refresh")) {
				requestUserCenter();
			}
		}

	}

	/**
	 * Repaints from the model cached in UserPrefs, not from userInfo, so fresh data shows only
	 * after processHandlerMsg has saved it. When nothing is cached, the method returns and every
	 * view keeps its current state. It uses the views found in initView, so it needs that method
	 * to have run first.
	 */
	private void updateViews() {
		UserCenterModel userCenterModel = UserPrefs.getUserCenterModel(getPageContext());
		if (null == userCenterModel) {
			return;
		}
		// An is_sign of "0" selects is_sign_in_tomorrow. Any other value, including null, selects
		// sign_in.
		if ("0".equals(userCenterModel.getIs_sign())) {
			signInView.setText(R.string.is_sign_in_tomorrow);
		} else {
			signInView.setText(R.string.sign_in);
		}
		// The stats block uses the user type stored in UserPrefs. The fees rows and the type label
		// use the model's user_type, so the two checks read separate values.
		if ("4".equals(UserPrefs.getUserType(getPageContext()))) {
			statsLayout.setVisibility(View.VISIBLE);
			todayIncomeView.setText(userCenterModel.getToday_income());
			monthIncomeView.setText(userCenterModel.getMonth_income());
			totalIncomeView.setText(userCenterModel.getTotal_income());
			todayNewNumView.setText(userCenterModel.getToday_new_num());
			monthNewNumView.setText(userCenterModel.getMonth_new_num());
			founderShopCountView.setText(userCenterModel.getFounder_shop_count());
		} else {
			statsLayout.setVisibility(View.GONE);
		}

		// Loads head_img as a circle, with ic_banner_default as the placeholder.
		ImageLoader.getInstance().loadCircleImage(getPageContext(), R.drawable.ic_banner_default,
				userCenterModel.getHead_img(), headImage);
		nickNameView.setText(userCenterModel.getNick_name());
		telView.setText(userCenterModel.getTel());
		LogUtil.log("devlog", "unsetAmount==" + userCenterModel.getUnsettled_amount());
		// Types "3" and "4" show both the fees row and the unsettled row. A null or empty
		// unsettled_amount is shown as "0.00" rather than left blank.
		if ("3".equals(userCenterModel.getUser_type()) || "4".equals(userCenterModel.getUser_type())) {
			feesLayout.setVisibility(View.VISIBLE);
			feesView.setText(userCenterModel.getUser_fees());
			unsettledLayout.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(userCenterModel.getUnsettled_amount())) {
				unsettledAmountView.setText("0.00");
			} else {
				unsettledAmountView.setText(userCenterModel.getUnsettled_amount());
			}
		} else {
			feesLayout.setVisibility(View.GONE);
			unsettledLayout.setVisibility(View.GONE);
		}
		// The coupon count and the points are inserted into their format strings as the raw
		// strings from the model.
		couponCountView
				.setText(String.format(getString(R.string.coupon_number), userCenterModel.getUseful_coupon_count()));
		pointsView.setText(String.format(getString(R.string.current_points), userCenterModel.getPoints()));
		// Each order badge shows the raw count text only when it parses to more than 0, with 0
		// passed as the fallback. For example, "2" shows a badge reading "2", while "0" hides the
		// badge.
		if (NumberUtils.parseIntOrDefault(userCenterModel.getWaiting_pay_count(), 0) > 0) {
			payCountView.setVisibility(View.VISIBLE);
			payCountView.setText(userCenterModel.getWaiting_pay_count());
		} else {
			payCountView.setVisibility(View.GONE);
		}
		if (NumberUtils.parseIntOrDefault(userCenterModel.getWaiting_deliver_count(), 0) > 0) {
			deliverCountView.setVisibility(View.VISIBLE);
			deliverCountView.setText(userCenterModel.getWaiting_deliver_count());
		} else {
			deliverCountView.setVisibility(View.GONE);
		}
		if (NumberUtils.parseIntOrDefault(userCenterModel.getWaiting_receive_count(), 0) > 0) {
			receiveCountView.setVisibility(View.VISIBLE);
			receiveCountView.setText(userCenterModel.getWaiting_receive_count());
		} else {
			receiveCountView.setVisibility(View.GONE);
		}
		if (NumberUtils.parseIntOrDefault(userCenterModel.getWaiting_comment_count(), 0) > 0) {
			commentCountView.setVisibility(View.VISIBLE);
			commentCountView.setText(userCenterModel.getWaiting_comment_count());
		} else {
			commentCountView.setVisibility(View.GONE);
		}
		if (NumberUtils.parseIntOrDefault(userCenterModel.getCustomer_service_count(), 0) > 0) {
			afterSaleCountView.setVisibility(View.VISIBLE);
			afterSaleCountView.setText(userCenterModel.getCustomer_service_count());
		} else {
			afterSaleCountView.setVisibility(View.GONE);
		}
		serviceTelView.setText(userCenterModel.getService_tel());

		// While hasUnreadIcon keeps its initial false, both branches leave the icon as
		// ic_im_unread. Only the visibility follows the unread count.
		if (NumberUtils.parseIntOrDefault(userCenterModel.getNo_read_count(), 0) > 0) {
			unreadCountView.setVisibility(View.VISIBLE);
			if (!hasUnreadIcon) {
				unreadCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_unread, 0, 0, 0);
			}

		} else {
			unreadCountView.setVisibility(View.GONE);
			if (hasUnreadIcon) {
				unreadCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unread, 0, 0, 0);
			} else {
				unreadCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_unread, 0, 0, 0);
			}
		}
		// Type "1" and any unlisted type both get the normal-user label.
		userTypeView.setVisibility(View.VISIBLE);
		telView.setVisibility(View.VISIBLE);
		String userType = userCenterModel.getUser_type();
		switch (userType) {
		case "1":
			userTypeView.setText(R.string.user_center_normal_user);
			break;
		case "2":
			userTypeView.setText(R.string.user_center_shopkeepers);
			break;
		case "3":
			userTypeView.setText(R.string.user_center_stranger);
			break;
		case "4":
			userTypeView.setText(R.string.user_center_merchant);
			break;
		default:
			userTypeView.setText(R.string.user_center_normal_user);
			break;
		}

	}

	/**
	 * Read only in updateViews, where it decides which drawable the unread view shows. It starts
	 * false.
	 */
	boolean hasUnreadIcon = false;

	/**
	 * Every click target shares onClick, which dispatches on the view id. The scroll listener
	 * receives this fragment.
	 */
	@Override
	public void initListeners() {
		headImage.setOnClickListener(this);
		waitingPayTab.setOnClickListener(this);
		waitingDeliverTab.setOnClickListener(this);
		receiveTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		afterSaleTab.setOnClickListener(this);
		collectGoodsTab.setOnClickListener(this);
		addressTab.setOnClickListener(this);
		chainStoreLayout.setOnClickListener(this);
		nickNameView.setOnClickListener(this);
		helpView.setOnClickListener(this);
		storeListLayout.setOnClickListener(this);
		frozenLayout.setOnClickListener(this);
		incomeLayout.setOnClickListener(this);
		serviceTelView.setOnClickListener(this);
		unsettledStoreLayout.setOnClickListener(this);
		tipView.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		pointsLayout.setOnClickListener(this);
		feesLayout.setOnClickListener(this);
		allOrdersTab.setOnClickListener(this);
		settledLayout.setOnClickListener(this);
		signInView.setOnClickListener(this);
		scrollView.setOnScrollChangeListener(new UserCenterBgScrollListener(this));

	}

	/**
	 * Besides the page views, the title bar's more layout and left text view also send their
	 * clicks to onClick. setPadding takes raw pixels, so the 20 of left padding does not scale
	 * with screen density.
	 */
	@Override
	public void initValues() {

		setPageTitle(R.string.user_center);
		DefaultTopViewManager userCenterTitleBar = getTopManager();
		unreadCountView = userCenterTitleBar.getLeftTextView();
		userCenterTitleBar.getLeftTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_unread, 0, 0, 0);
		userCenterTitleBar.getMoreTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_setting, 0);

		userCenterTitleBar.setBackImage(R.drawable.back_image_selector);
		userCenterTitleBar.getTitleTextView().setTextColor(ContextCompat.getColor(getPageContext(), R.color.black_5));
		userCenterTitleBar.getMoreLayout().setOnClickListener(this);
		userCenterTitleBar.getLeftTextView().setVisibility(View.VISIBLE);
		userCenterTitleBar.getLeftTextView().setOnClickListener(this);
		userCenterTitleBar.getLeftTextView().setPadding(20, 0, 0, 0);

		// Registered before the login check, so a "refresh" broadcast is still heard while logged
		// out.
		registerRefreshReceiver();
		// Cached data is painted first so the page is filled in while the fetch runs.
		if (UserPrefs.isLogin(getPageContext())) {
			// 如果已经登录,显示用户信息
			updateViews();
			// 请求用户信息
			requestUserCenter();
		}
	}

	/**
	 * Each call starts its own thread and nothing cancels earlier ones, so a resume followed by a
	 * visibility change can run two fetches at once.
	 */
	private void requestUserCenter() {
		// 开启线程
		new Thread(new UserCenterBgLoadTask(this)).start();
	}

	/**
	 * Inflates the layout with no parent and caches each view that later methods read or wire up.
	 */
	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.fragment_user_center_new, null);
		headImage = findView(view, R.id.iv_user_center_head_img);
		nickNameView = findView(view, R.id.tv_user_center_nickname);
		telView = findView(view, R.id.tv_user_center_tel);
		userTypeView = findView(view, R.id.tv_user_center_type);// 用户类型
		feesLayout = findView(view, R.id.ll_user_center_fees);// 保证金
		feesView = findView(view, R.id.tv_user_center_fees_deposit);

		unsettledAmountView = findView(view, R.id.tv_user_center_amount);
		couponCountView = findView(view, R.id.tv_user_center_coupon_num);
		pointsView = findView(view, R.id.tv_user_center_points);
		couponLayout = findView(view, R.id.ll_user_center_coupon);
		pointsLayout = findView(view, R.id.ll_user_center_points);
		statsLayout = findView(view, R.id.ll_user_center_stats);
		settledLayout = findView(view, R.id.ll_user_center_already_income);
		frozenLayout = findView(view, R.id.ll_user_center_frozen_income);
		incomeLayout = findView(view, R.id.ll_user_center_income);
		chainStoreLayout = findView(view, R.id.user_center_chain_store);
		storeListLayout = findView(view, R.id.ll_user_center_store_manager);
		unsettledStoreLayout = findView(view, R.id.ll_user_center_unsettled);
		todayNewNumView = findView(view, R.id.tv_user_center_today_new);
		monthNewNumView = findView(view, R.id.tv_user_center_month_new);
		founderShopCountView = findView(view, R.id.tv_user_center_shop_count);
		todayIncomeView = findView(view, R.id.tv_user_center_today_income);
		monthIncomeView = findView(view, R.id.tv_user_center_monthly_income);
		totalIncomeView = findView(view, R.id.tv_user_center_cumulative_income);
		allOrdersTab = findView(view, R.id.tv_user_center_order);
		waitingPayTab = findView(view, R.id.tv_user_center_wai_pay);
		payCountView = findView(view, R.id.tv_user_center_order_pay_count);
		waitingDeliverTab = findView(view, R.id.tv_user_center_wai_delivery);
		deliverCountView = findView(view, R.id.tv_user_center_order_deliver_count);
		receiveTab = findView(view, R.id.tv_user_center_receive);
		receiveCountView = findView(view, R.id.tv_user_center_order_receive_count);
		commentTab = findView(view, R.id.tv_user_center_comment);
		commentCountView = findView(view, R.id.tv_user_center_order_comment_count);
		afterSaleTab = findView(view, R.id.tv_user_center_after_sale);
		afterSaleCountView = findView(view, R.id.tv_user_center_after_sale_count);
		collectGoodsTab = findView(view, R.id.tv_user_center_collection);
		addressTab = findView(view, R.id.tv_user_center_address);
		serviceTelView = findView(view, R.id.tv_user_center_service);
		tipView = findView(view, R.id.tv_user_center_tip);
		helpView = findView(view, R.id.tv_user_center_help);
		scrollView = findView(view, R.id.sv_user_center);
		unsettledLayout = findView(view, R.id.ll_user_center_unsetteled_layout);
		signInView = findView(view, R.id.btn_user_center_sign_in);
		return view;
	}

	/**
	 * Only a message with what 0 and arg1 100 is acted on, and all others are ignored. If userInfo
	 * is null, nothing is saved, and the repaint shows whatever was cached before.
	 */
	@Override
	public void processHandlerMsg(Message msg) {
		if (msg.what == 0 && msg.arg1 == 100) {
			if (userInfo != null) {
				UserPrefs.saveUserCenter(getPageContext(), userInfo);
			}

			updateViews();
		}
	}

	/**
	 * When the user is logged out, a tap on any wired view opens the login screen. When logged in,
	 * the view id picks the target screen, and unmatched ids do nothing.
	 */
	@Override
	public void onClick(View v) {

		if (UserPrefs.isLogin(getPageContext())) {
			switch (v.getId()) {
			case R.id.ll_user_center_coupon:// 优惠券
				Intent couponIntent2 = new Intent(getPageContext(), UserCouponListActivity.class);
				startActivity(couponIntent2);
				break;
			// Income, settled and frozen all open AccountWalletActivity with type 1, using mark
			// "1", "2" and "3" respectively. Fees uses type 0 and sends no mark.
			case R.id.ll_user_center_income:// 收益
				Intent incomeIntent = new Intent(getPageContext(), AccountWalletActivity.class);
				incomeIntent.putExtra("type", 1);
				incomeIntent.putExtra("mark", "1");
				startActivity(incomeIntent);
				break;
			case R.id.ll_user_center_already_income:// 已结算
				Intent intent = new Intent(getPageContext(), AccountWalletActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("mark", "2");
				startActivity(intent);
				break;
			case R.id.ll_user_center_frozen_income:// 冻结中
				Intent ii7 = new Intent(getPageContext(), AccountWalletActivity.class);
				ii7.putExtra("type", 1);
				ii7.putExtra("mark", "3");
				startActivity(ii7);
				break;
			case R.id.ll_user_center_fees:// 保证金
				Intent feesIntent = new Intent(getPageContext(), AccountWalletActivity.class);
				feesIntent.putExtra("type", 0);
				startActivity(feesIntent);
				break;
			case R.id.ll_user_center_points:// 积分变动记录
				Intent intent3 = new Intent(getPageContext(), PointsChangeRecordListActivity.class);
				startActivity(intent3);
				break;
			// There is no break here, so a tap on the head image falls through to the nickname
			// case and also opens UserInfoActivity.
			case R.id.iv_user_center_head_img:
				// 头像
			case R.id.tv_user_center_nickname:
				// 用户名
				Intent userInfoIntent = new Intent(getPageContext(), UserInfoActivity.class);
				startActivity(userInfoIntent);
				break;
			// The three store entries open the same list with the user id, and the mark tells them
			// apart: "3" for store manager, "2" for chain store and "1" for unsettled.
			case R.id.ll_user_center_store_manager:
				Intent ShopManageIntent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
				ShopManageIntent.putExtra("user_id", UserPrefs.getUserId(getPageContext()));
				ShopManageIntent.putExtra("mark", "3");
				startActivity(ShopManageIntent);
				break;
			case R.id.user_center_chain_store:
				Intent chainStoreListIntent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
				chainStoreListIntent.putExtra("user_id", UserPrefs.getUserId(getPageContext()));
				chainStoreListIntent.putExtra("mark", "2");
				startActivity(chainStoreListIntent);
				break;
			case R.id.ll_user_center_unsettled:
				Intent unsettledAmountIntent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
				unsettledAmountIntent.putExtra("user_id", UserPrefs.getUserId(getPageContext()));
				unsettledAmountIntent.putExtra("mark", "1");
				startActivity(unsettledAmountIntent);
				break;
			case R.id.tv_user_center_collection:
				Intent collectionIntent = new Intent(getPageContext(), UserCollectGoodsActivity.class);
				startActivity(collectionIntent);
				break;
			case R.id.tv_user_center_address:
				Intent addressIntent = new Intent(getPageContext(), UserAddressListActivity.class);
				startActivity(addressIntent);
				break;
			// All orders passes no position. The five status tabs pass positions 1 to 5, in the
			// order pay, deliver, receive, comment and after-sale.
			case R.id.tv_user_center_order:
				Intent allOrderIntent = new Intent(getPageContext(), UserOrderListActivity.class);
				startActivity(allOrderIntent);
				break;
			case R.id.tv_user_center_wai_pay:
				// 待付款
				Intent paymentIntent = new Intent(getPageContext(), UserOrderListActivity.class);
				paymentIntent.putExtra("position", 1);
				startActivity(paymentIntent);
				break;
			case R.id.tv_user_center_wai_delivery:
				// 待发货
				Intent Intent9 = new Intent(getPageContext(), UserOrderListActivity.class);
				Intent9.putExtra("position", 2);
				startActivity(Intent9);
				break;
			case R.id.tv_user_center_receive:
				// 待收货
				Intent deliveryGoodsIntent = new Intent(getPageContext(), UserOrderListActivity.class);
				deliveryGoodsIntent.putExtra("position", 3);
				startActivity(deliveryGoodsIntent);
				break;
			case R.id.tv_user_center_comment:
				// 待评论
				Intent commentIntent = new Intent(getPageContext(), UserOrderListActivity.class);
				commentIntent.putExtra("position", 4);
				startActivity(commentIntent);
				break;
			case R.id.tv_user_center_after_sale:
				// 售后维权
				Intent orderAfterIntent = new Intent(getPageContext(), UserOrderListActivity.class);
				orderAfterIntent.putExtra("position", 5);
				startActivity(orderAfterIntent);
				break;
			// Dials the number currently shown, which updateViews set from service_tel. If the
			// trimmed text is blank, the tap does nothing.
			case R.id.tv_user_center_service:
				if (!TextUtils.isEmpty(serviceTelView.getText().toString().trim())) {
					dialPhone(serviceTelView.getText().toString().trim());
				}
				break;

			case R.id.tv_user_center_help:
				// 帮助中心
				Intent helpIntent = new Intent(getPageContext(), WebViewHelperActivity.class);
				helpIntent.putExtra("title", getString(R.string.user_center_help_center));
				helpIntent.putExtra("help", true);
				helpIntent.putExtra("helper_id", "14");
				startActivity(helpIntent);
				break;
			case R.id.hh_iv_title_bar_photo:
				Intent newsIntent = new Intent(getPageContext(), SystemNewsListActivity.class);
				startActivity(newsIntent);
				break;
			// The settings screen opens only when checkPermissions for storage read and write
			// returns false. The customTel extra is added only when userInfo is non-null.
			case R.id.time_cl_rightLayout:
				if (!checkPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE }, getResources().getString(R.string.mine_setting))) {
					Intent settingIntent = new Intent(getPageContext(), SettingMainActivity.class);
					UserCenterModel currentInfo = userInfo;
					if (currentInfo != null) {
						settingIntent.putExtra("customTel", currentInfo.getService_tel());
					}
					startActivity(settingIntent);
				}
				break;
			case R.id.btn_user_center_sign_in:
				Intent historyIntent = new Intent(getPageContext(), SignInListActivity.class);
				startActivity(historyIntent);
				break;
			default:
				break;
			}
		} else {
			startActivity(new Intent(getPageContext(), UserLoginActivity.class));
		}

	}

	/**
	 * Unregistering here pairs with the registration in initValues, so the receiver does not
	 * outlive the fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterRefreshReceiver();
	}

	private void unregisterRefreshReceiver() {
		// The null checks cover a destroy that happens before initValues has registered anything.
		if (null != broadcastManager && null != refreshReceiver) {
			broadcastManager.unregisterReceiver(refreshReceiver);
		}
	}

	/**
	 * The hidden flag is not checked, so both showing and hiding the fragment start a fetch while
	 * logged in.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (UserPrefs.isLogin(getPageContext())) {
			requestUserCenter();
		}
	}

	/**
	 * Each return to the foreground refreshes the data while the user is logged in.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (UserPrefs.isLogin(getPageContext())) {
			requestUserCenter();
		}
	}

	/**
	 * 打电话
	 * 
	 * @param phone
	 */
	public void dialPhone(String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
		// The number is put after the "tel:" scheme unchanged.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phone));
		startActivity(intent);
	}
}
