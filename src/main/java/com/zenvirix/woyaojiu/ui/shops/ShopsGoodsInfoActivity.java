/*
 * Shows a shop product's detail page: a square image banner, prices, sales count, comments, a
 * web-rendered description and one of three bottom action bars chosen by the "order_source" intent
 * extra. Loading goods info or parameters, collecting, toggling shelf state and adding to the cart
 * each start work on a new thread, and processHandlerMsg reacts to the result codes by msg.what. A
 * successful goods result (what 0, arg1 100) calls bindView, which fills the views from goodsInfo.
 * Most click handlers and onChooseOk read goodsInfo, so they rely on a load having finished. Buy
 * and add-to-cart taps open a GoodsChoosePopup whose OK callback is onChooseOk.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.albetia.hhbaseutils.view.HHAtMostListView;
import com.zenvirix.huahansoftcustomviewutils.banner.view.BannerView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsCommentListAdapter;
import com.zenvirix.woyaojiu.dialog.GoodsChoosePopup;
import com.zenvirix.woyaojiu.dialog.ShopsGoodsParaPopup;
import com.zenvirix.woyaojiu.imp.OnGoodsChooseOkListener;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsGalleryListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsInfoModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsParaModel;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecificationModel;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecificationValueListModel;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.util.ShareModelFactory;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.banner.BannerImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情页面
 */
public class ShopsGoodsInfoActivity extends HHShareActivity implements
		View.OnClickListener, OnGoodsChooseOkListener {
	private ImageView shareButton;
	private ImageView backButton;
	/**
	 * Stays null until parameters are loaded; whether it is null decides if a tap on the params
	 * button loads parameters or shows the popup.
	 */
	List<ShopsGoodsParaModel> paraList;
	/**
	 * Null before the first successful load; exitPage and onResume check for null before reading
	 * it.
	 */
	ShopsGoodsInfoModel goodsInfo;
	/** 标题布局 */
	private RelativeLayout titleLayout;
	private BannerView bannerView;
	private TextView originalPriceText;
	private TextView priceText;
	private TextView saleNumText;
	private TextView paramsButton;
	private TextView shelvesButton;
	private TextView goodsNameText;
	private TextView cartButton;
	private TextView buyNowButton;
	private TextView addCartButton;
	private TextView collectButton;
	private WebView detailWebView;
	private TextView commentsButton;
	private TextView secondBuyButton;
	private TextView thirdBuyButton;
	private TextView buyDirectButton;
	private HHAtMostListView commentListView;
	private LinearLayout normalBottomLayout;
	private LinearLayout secondBottomLayout;
	private LinearLayout thirdBottomLayout;
	private LinearLayout commentLayout;
	private LinearLayout actionLayout;
	/**
	 * Created on the first buy or add-to-cart tap and reused afterwards, so every bindGoods call
	 * rebinds the same popup before it is shown.
	 */
	private GoodsChoosePopup choosePopup;
	/**
	 * Created on the first display and reused; setParas refills it on each tap.
	 */
	private ShopsGoodsParaPopup paraPopup;

	@Override
	protected void onImageSelected(ArrayList<String> dataList) {
		// The selected list is ignored; only the progress dialog is closed.
		ToastUtil.getInstance().dismissProgressDialog();// 关闭当前对话框
	}

	@Override
	protected void onShareResult(int curr, int total) {
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(2131755205);
		return false;
	}

	@Override
	public View initView() {
		// All three bottom bars are inflated and looked up here; bindView later decides which one
		// is visible.
		View view = View.inflate(getPageContext(),
				R.layout.activity_shops_goods_info, null);
		titleLayout = findView(view, R.id.rl_common_title);
		backButton = findView(view, R.id.iv_common_back);
		shareButton = findView(view, R.id.iv_common_share);
		bannerView = findView(view, R.id.banner_sgii);
		actionLayout = findView(view, R.id.ll_shops_goods_info);
		goodsNameText = findView(view, R.id.tv_sgii_name);
		priceText = findView(view, R.id.tv_sgii_cur_price);
		originalPriceText = findView(view, R.id.tv_sgii_orig_price);
		saleNumText = findView(view, R.id.tv_sgii_sale);
		buyDirectButton = findView(view, R.id.tv_sgii_buy_direct);
		paramsButton = findView(view, R.id.tv_sgii_params);
		commentLayout = findView(view, R.id.ll_shops_goods_comment);
		commentsButton = findView(view, R.id.tv_sgii_comments);
		commentListView = findView(view, R.id.cl_goods_info_comment);
		detailWebView = findView(view, R.id.wv_sgii_detail);
		normalBottomLayout = findView(view, R.id.ll_shops_goods_info_bottom_se);
		collectButton = findView(view, R.id.tv_sgii_collect);
		cartButton = findView(view, R.id.tv_sgii_cart);
		shelvesButton = findView(view, R.id.tv_sgii_shelves);
		addCartButton = findView(view, R.id.tv_sgii_add_cart);
		buyNowButton = findView(view, R.id.tv_sgii_buy_now);
		secondBottomLayout = findView(view, R.id.ll_shops_goods_info_bottom_sfi);
		secondBuyButton = findView(view, R.id.tv_sgiisfi_buy_now);
		thirdBottomLayout = findView(view, R.id.ll_shops_goods_info_bottom_fse);
		thirdBuyButton = findView(view, R.id.tv_sgiisfive_impulse_buy);
		return view;
	}

	@Override
	public void initValues() {
		// Clears the base page's top bar, so the back and share buttons in this layout's own title
		// row serve as the header.
		getBaseTopLayout().removeAllViews();
	}

	@Override
	public void initListeners() {
		// Every clickable view routes to onClick, which switches on the view id.
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		buyDirectButton.setOnClickListener(this);
		paramsButton.setOnClickListener(this);
		commentsButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		shelvesButton.setOnClickListener(this);
		addCartButton.setOnClickListener(this);
		buyNowButton.setOnClickListener(this);
		secondBuyButton.setOnClickListener(this);
		thirdBuyButton.setOnClickListener(this);
	}

	@Override
	public void onPageLoad() {
		// The first goods load; later reloads happen in onResume.
		loadGoodsInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131296508:
		case R.id.iv_common_back:
			exitPage();
			break;
		case R.id.iv_common_share:
			// Sharing runs only when is_share is "1"; otherwise the warning text from the goods
			// data is toasted.
			if ("1".equals(goodsInfo.getIs_share())) {
				shareGoods();
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), goodsInfo.getShare_warn());
			}
			break;
		case R.id.tv_sgii_collect:
			// Actions that need an account send a logged-out user to UserLoginActivity; the tapped
			// action is not repeated after login.
			if (UserPrefs.isLogin(getPageContext())) {
				collectGoods();
			} else {
				startActivity(new Intent(getPageContext(),
						UserLoginActivity.class));
			}
			break;
		case R.id.tv_sgii_cart:
			if (UserPrefs.isLogin(getPageContext())) {
				startActivity(new Intent(getPageContext(),
						ShopsShoppingCartActivity.class));
			} else {
				startActivity(new Intent(getPageContext(),
						UserLoginActivity.class));
			}
			break;
		case R.id.tv_sgii_shelves:
			toggleShelves();
			break;
		case R.id.tv_sgii_add_cart:
			if (UserPrefs.isLogin(getPageContext())) {
				// The type string given to bindGoods ("1" here, "2" for buying) has the same
				// values as the operateType that onChooseOk branches on.
				if (choosePopup == null) {
					choosePopup = new GoodsChoosePopup(getPageContext());
					choosePopup.setOnChooseOkListener(this);
				}
				choosePopup.bindGoods(goodsInfo, "1",
						getIntent().getStringExtra("order_source"));
				choosePopup.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			} else {
				startActivity(new Intent(getPageContext(),
						UserLoginActivity.class));
			}
			break;
		case R.id.tv_sgii_buy_direct:
			if (UserPrefs.isLogin(getPageContext())) {
				if (choosePopup == null) {
					choosePopup = new GoodsChoosePopup(getPageContext());
					choosePopup.setOnChooseOkListener(this);
				}
				// Example: order_source "1" gives type "0"; any other value, null included, keeps
				// "2".
				String type = "2";
				if ("1".equals(getIntent().getStringExtra("order_source"))) {
					type = "0";
				}
				choosePopup.bindGoods(goodsInfo, type,
						getIntent().getStringExtra("order_source"));
				choosePopup.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			} else {
				startActivity(new Intent(getPageContext(),
						UserLoginActivity.class));
			}
			break;
		// The buy buttons on all three bottom bars share one path, always with type "2".
		case R.id.tv_sgii_buy_now:
		case R.id.tv_sgiisfi_buy_now:
		case R.id.tv_sgiisfive_impulse_buy:
			if (UserPrefs.isLogin(getPageContext())) {
				if (choosePopup == null) {
					choosePopup = new GoodsChoosePopup(getPageContext());
					choosePopup.setOnChooseOkListener(this);
				}
				choosePopup.bindGoods(goodsInfo, "2",
						getIntent().getStringExtra("order_source"));
				choosePopup.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			} else {
				startActivity(new Intent(getPageContext(),
						UserLoginActivity.class));
			}
			break;
		case R.id.tv_sgii_comments:
			// The comment list page only receives the goods id and loads its own data.
			Intent commentsIntent = new Intent(getPageContext(),
					ShopsCommentListActivity.class);
			commentsIntent.putExtra("goods_id", goodsInfo.getGoods_id());
			startActivity(commentsIntent);
			break;
		case R.id.tv_sgii_params:
			// A tap while paraList is null starts a load, whose message 3 shows the popup. Once
			// paraList is set, later taps reuse it without loading again.
			if (paraList == null) {
				loadParams();
			} else {
				if (paraPopup == null) {
					paraPopup = new ShopsGoodsParaPopup(getPageContext());
				}
				paraPopup.setParas(getPageContext(), paraList);
				paraPopup.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			}
			break;
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Every message closes the progress dialog first, including codes whose action never
		// opened one.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// arg1 -1 or 100001 marks failure, 100 marks success and binds the views, and any
			// other code is treated as no data.
			if (msg.arg1 == -1 || msg.arg1 == 100001) {
				changeLoadState(HHLoadState.FAILED);
			} else if (msg.arg1 == 100) {
				changeLoadState(HHLoadState.SUCCESS);
				bindView();
			} else {
				changeLoadState(HHLoadState.NODATA);
			}
			break;
		case 2:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			break;
		case 3: // 参数已加载，显示参数弹窗
			if (paraList != null) {
				onClick(paramsButton);
			}
			break;
		case 10: // 收藏
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			// The collect state is flipped locally instead of reloading: "1" becomes "0" with the
			// normal icon, anything else becomes "1" with the checked icon.
			if ("1".equals(goodsInfo.getIs_collect())) {
				goodsInfo.setIs_collect("0");
				collectButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.sgii_collect_normal, 0, 0);
			} else {
				goodsInfo.setIs_collect("1");
				collectButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.sgii_collect_checked, 0, 0);
			}
			break;
		case 30: // 商家上下架
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			// Flips is_can_shelves the same way, "1" to "0" with the cannot-sell label, then sends
			// a local "up_goods" broadcast so receivers in this process can refresh.
			if ("1".equals(goodsInfo.getIs_can_shelves())) {
				goodsInfo.setIs_can_shelves("0");
				shelvesButton.setText(getString(R.string
						.cannot_sell_goods_info_label));
				shelvesButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.sgii_remove_shelves, 0, 0);
			} else {
				goodsInfo.setIs_can_shelves("1");
				shelvesButton.setText(getString(R.string
						.can_sell_goods_info_label));
				shelvesButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.sgii_up_shelves, 0, 0);
			}
			LocalBroadcastManager.getInstance(getPageContext())
					.sendBroadcast(new Intent("up_goods"));
			break;
		case 100:
			// arg1 -1 shows the generic server error string; otherwise msg.obj carries the text to
			// show.
			if (msg.arg1 == -1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.server_error);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			}
			break;
		}
	}

	/**
	 * 参数列表
	 */
	private void loadParams() {
		ToastUtil.getInstance().showProgressDialog(getPageContext(), 2131755260, false);
		// The progress dialog stays up until processHandlerMsg handles the reply.
		new Thread(new LoadGoodsParamsRunnable(this)).start();
	}

	/**
	 * 加载商品数据
	 */
	private void loadGoodsInfo() {
		// Called from onPageLoad and from onResume; the goods id always comes from the launching
		// intent's "goods_id" extra.
		String userId = UserPrefs.getUserId(getPageContext());
		String goodsId = getIntent().getStringExtra("goods_id");
		new Thread(new GoodsInfoLoadRunnable(this, userId, goodsId)).start();
	}

	/**
	 * 商品上下架
	 */
	private void toggleShelves() {
		// Example: goods with is_can_shelves "1" send operate type "1"; any other value, null
		// included, sends "2".
		String operateType = "1";
		if (!"1".equals(goodsInfo.getIs_can_shelves())) {
			operateType = "2";
		}
		String goodsId = goodsInfo.getGoods_id();
		UserPrefs.getPref(getPageContext(), "merchant_id");
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.wait_moment, false);
		new GoodsActionThread(this, goodsId, operateType).start();
	}

	/**
	 * 加入购物车
	 */
	private void addToCart(String fsvId, String ssvId, String buyNumStr) {
		// fsvId and ssvId arrive as "0" when no specification value was chosen; the order source
		// is forwarded with the request.
		String userId = UserPrefs.getUserId(getPageContext());
		final String goodsId = goodsInfo.getGoods_id();
		final String orderSource = getIntent().getStringExtra("order_source");
		ToastUtil.getInstance().showProgressDialog(getPageContext(), 2131755069, false);
		new Thread(new AddGoodsToCartRunnable(this, userId, goodsId, fsvId,
				ssvId, buyNumStr, orderSource)).start();
	}

	/**
	 * 绑定控件
	 */
	private void bindView() {
		// Runs only after a successful goods load, when goodsInfo is filled.
		setupBanner();
		goodsNameText.setText(goodsInfo.getGoods_name());
		// 设置价格
		if ("2".equals(UserPrefs.getUserType(getPageContext()))
				|| "3".equals(UserPrefs.getUserType(getPageContext()))
				|| "1".equals(goodsInfo.getIs_member())
				|| "4".equals(UserPrefs.getUserType(getPageContext()))) {
			// The member price with a struck-through mark price is shown for user types "2", "3"
			// and "4" or when is_member is "1"; otherwise only the mark price is shown and the
			// original price is hidden.
			priceText.setText(goodsInfo.getMember_price()
					+ goodsInfo.getPrice_unit());
			originalPriceText.setVisibility(View.VISIBLE);
			originalPriceText.setText(String.format(
					getString(R.string.order_goods_price),
					goodsInfo.getMark_price() + goodsInfo.getPrice_unit()));
			// OR-ing keeps the paint's existing flags while adding the strike-through.
			originalPriceText.getPaint().setFlags(
					originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			originalPriceText.setVisibility(View.GONE);
			priceText.setText(goodsInfo.getMark_price()
					+ goodsInfo.getPrice_unit());
		}
		// 设置销量
		saleNumText.setText(String.format(getString(R.string.sale_num),
				goodsInfo.getSale_num()));
		// 设置评论信息
		if (goodsInfo.getGoods_comment_list() != null
				&& goodsInfo.getGoods_comment_list().size() > 0) {
			// The comment section is hidden when the list is null or empty.
			commentLayout.setVisibility(View.VISIBLE);
			commentListView.setAdapter(new ShopsCommentListAdapter(
					getPageContext(), goodsInfo.getGoods_comment_list()));
		} else {
			commentLayout.setVisibility(View.GONE);
		}
		// 设置收藏
		if ("1".equals(goodsInfo.getIs_collect())) {
			collectButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.sgii_collect_checked, 0, 0);
		} else {
			collectButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.sgii_collect_normal, 0, 0);
		}
		// 商家查看商品的时候
		if ("3".equals(UserPrefs.getUserType(getPageContext()))) {
			// The shelf toggle is shown only to user type "3"; its label and icon follow
			// is_can_shelves.
			shelvesButton.setVisibility(View.VISIBLE);
			if ("1".equals(goodsInfo.getIs_can_shelves())) {
				shelvesButton.setText(getString(R.string.can_sell_goods_info_label));
				shelvesButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.sgii_up_shelves, 0, 0);
			} else {
				shelvesButton.setText(getString(R.string.cannot_sell_goods_info_label));
				shelvesButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.sgii_remove_shelves, 0, 0);
			}
		} else {
			shelvesButton.setVisibility(View.GONE);
		}
		// order_source picks the bottom bar: "1" the normal bar, "2" the second bar with its own
		// background, "3" the third bar; any other value leaves the layout as inflated.
		String orderSource = getIntent().getStringExtra("order_source");
		switch (orderSource) {
		case "1":
			actionLayout.setBackgroundResource(R.color.shops_goods_info_bg);
			normalBottomLayout.setVisibility(View.VISIBLE);
			secondBottomLayout.setVisibility(View.GONE);
			thirdBottomLayout.setVisibility(View.GONE);
			originalPriceText.setTextColor(ContextCompat.getColor(getPageContext(),R.color.gray_66));
			break;
		case "2":
			actionLayout.setBackgroundResource(R.color.shops_goods_info_bg_se);
			normalBottomLayout.setVisibility(View.GONE);
			secondBottomLayout.setVisibility(View.VISIBLE);
			thirdBottomLayout.setVisibility(View.GONE);
			originalPriceText.setTextColor(ContextCompat.getColor(getPageContext(),R.color.gray_66));
			break;
		case "3":
			actionLayout.setBackgroundResource(R.color.shops_goods_info_bg);
			normalBottomLayout.setVisibility(View.GONE);
			secondBottomLayout.setVisibility(View.GONE);
			thirdBottomLayout.setVisibility(View.VISIBLE);
			originalPriceText.setTextColor(ContextCompat.getColor(getPageContext(),R.color.gray_66));
			break;
		default:
			break;
		}
		// 设置详情
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// bindView runs from an asynchronous result that may arrive after the page closed, so
			// the WebView loads only while the activity is alive; isDestroyed exists from API 17,
			// and older devices use the base page's isPageAlive.
			if (!isDestroyed()) {
				setupWebView();
			}
		} else {
			if (isPageAlive()) {
				setupWebView();
			}
		}
	}

	/**
	 * 加载h5页面
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// From API 21 mixed content is allowed, so an HTTPS detail page can still load HTTP
		// resources.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			detailWebView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		WebSettings webSettings = detailWebView.getSettings();
		webSettings.setDomStorageEnabled(true);
		// Wide viewport plus overview mode shrink the page to the screen width, and single-column
		// layout keeps the text inside it.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		detailWebView.getSettings().setJavaScriptEnabled(true);
		detailWebView.loadUrl(goodsInfo.getGoods_detail_url());
		detailWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置banner
	 */
	private void setupBanner() {
		bannerView.setIndicatorRes(2131230836, 2131230838);
		// The banner is square at screen width; a 1080-pixel-wide screen gives a 1080 × 1080
		// banner.
		int screenWidth = WindowUtil.getScreenWidth(getPageContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				screenWidth, screenWidth);
		bannerView.setLayoutParams(layoutParams);
		ArrayList<ShopsGoodsGalleryListModel> galleryList;
		if (goodsInfo.getGoodsgallerylist() != null
				&& goodsInfo.getGoodsgallerylist().size() != 0) {
			galleryList = goodsInfo.getGoodsgallerylist();
			bannerView.setBannerPageClickListener(new BannerImageClickListener(
					getPageContext(), galleryList));
		} else {
			// With no gallery images one empty model is added, so the banner shows a single page
			// and gets no click listener.
			galleryList = new ArrayList<>();
			galleryList.add(new ShopsGoodsGalleryListModel());
		}
		bannerView.setIndicatorVisible(true);
		bannerView.setPages(galleryList,
				new GoodsInfoViewFactory(ShopsGoodsInfoActivity.this));
		// Starts paging; onResume restarts it and onPause pauses it.
		bannerView.start();
	}

	/**
	 * 页面退出
	 */
	private void exitPage() {
		// RESULT_OK is set only when loaded goods are not collected ("0"); otherwise the result
		// keeps its default, and nothing is set when goodsInfo is still null.
		if (goodsInfo != null) {
			if ("0".equals(goodsInfo.getIs_collect())) {
				setResult(RESULT_OK);
			}
		}
		finish();
	}

	/**
	 * 分享
	 */
	private void shareGoods() {
		// The launcher icon serves as the share bitmap, and the image URL is the first gallery
		// thumbnail, or an empty string when there is none.
		Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(),
				R.mipmap.ic_launcher);
		String shareUrl = "";
		if (goodsInfo.getGoodsgallerylist() != null
				&& goodsInfo.getGoodsgallerylist().size() > 0) {
			shareUrl = goodsInfo.getGoodsgallerylist().get(0).getThumb_img();
		}
		showShare(ShareModelFactory.createShareModel(getPageContext(),
				goodsInfo.getShare_title(), goodsInfo.getShare_content(),
				goodsInfo.getShare_url(), shareUrl, shareBitmap));
	}

	/**
	 * 收藏
	 */
	private void collectGoods() {
		String userId = UserPrefs.getUserId(getPageContext());
		String goodsId = goodsInfo.getGoods_id();
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.wait_moment, false);
		// The collect state itself changes only when message 10 is handled.
		new Thread(new GoodsDetailRunnable(this, userId, goodsId)).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the banner and WebView paused in onPause; goods info is reloaded only when the
		// user is logged in and a load has already succeeded, so the first resume does not load
		// twice.
		if (bannerView != null) {
			bannerView.start();
		}
		if (detailWebView != null) {
			detailWebView.onResume();
		}
		if (UserPrefs.isLogin(getPageContext()) && goodsInfo != null) {
			loadGoodsInfo();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When order confirmation (request code 20) returns OK, this page closes too, except when
		// order_source is "1".
		if (RESULT_OK == resultCode) {
			if (requestCode == 20
					&& !"1"
							.equals(getIntent().getStringExtra("order_source"))) {
				finish();
			}
		}
	}

	@Override
	public void onChooseOk(String operateType, int buyNum, int fsvPosition,
			int ssvPosition) {
		String fsvId = "0";
		String ssvId = "0";
		// A position of -1 means no value chosen and keeps id "0"; otherwise the first
		// specification (index 0) and second (index 1) are looked up. Example: fsvPosition 2 takes
		// the third value id of the first specification.
		if (fsvPosition > -1) {
			fsvId = goodsInfo.getSpecification().get(0)
					.getSpecification_value_list().get(fsvPosition)
					.getSpecification_value_id();
		}
		if (ssvPosition > -1) {
			ssvId = goodsInfo.getSpecification().get(1)
					.getSpecification_value_list().get(ssvPosition)
					.getSpecification_value_id();
		}
		if ("1".equals(operateType)) {
			addToCart(fsvId, ssvId, "" + buyNum);
		} else if ("2".equals(operateType)) {
			Intent intent = new Intent(getPageContext(),
					ShopsShopCartOrderConfirmActivity.class);
			HashMap<String, String> map = new HashMap<>();
			map.put("goods_id", goodsInfo.getGoods_id());
			map.put("first_specification_value_id", fsvId);
			map.put("second_specification_value_id", ssvId);
			map.put("buy_num", "" + buyNum);
			// The confirmation page receives the selection as a HashMap extra plus "from" "1" and
			// the original order source.
			intent.putExtra("from", "1");
			intent.putExtra("order_source",getIntent().getStringExtra("order_source"));
			intent.putExtra("map", map);
			startActivityForResult(intent, 20);
		}
		// The popup is dismissed after either branch, and also when operateType matches neither.
		choosePopup.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through exitPage so it sets the same result as the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (bannerView != null) {
			bannerView.pause();
		}
		// WebView.onPause is called only from Honeycomb on, and only when the view exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
				&& null != detailWebView) {
			detailWebView.onPause();
		}
	}
}
