/*
 * Shows a share card for either the user (type extra 1, the default) or the merchant, with head
 * image, nickname, background and QR images taken from shareModel. onPageLoad picks the loader
 * thread by shareType; a what 0 message with code 100 binds the model through showShareInfo, and a
 * what 1 message saves a screenshot of the whole window. The share button gets
 * UserShopShareCloseListener and the save button UserShopShareClickListener. createShareItems
 * builds five share targets keyed 0 to 4.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.albetia.hhbaseutils.FileUtil;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.MediaUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.dialog.ShopSharePopup;
import com.zenvirix.woyaojiu.model.merchant.ShopShareModel;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享页面
 */
public class UserShopShareActivity extends HHShareActivity {

	/**主体内容*/
	private FrameLayout contentLayout;
	private FrameLayout placeholderLayout;
	private ImageView backImage;
	private TextView shareButton;
	private TextView saveButton;
	private ImageView headImage;
	private TextView nickNameText;
	private ImageView qrImage;
	private ImageView qrBackImage;
	private RelativeLayout qrLayout;
	private WebView webView;
	/**分享数据模型*/
	ShopShareModel shareModel;
	/**分享类型*/
	int shareType;
	ShopSharePopup shareHelper;
	private TextView hintText;
	private ScrollView scrollView;

	/**
	 * Each key equals the item's third argument; the fourth argument repeats the key for the first
	 * four items and is 100 for the image item.
	 */
	public static HashMap<Integer, HHShareItemInfo> createShareItems() {
		HashMap<Integer, HHShareItemInfo> itemMap = new HashMap<Integer, HHShareItemInfo>();
		HHShareItemInfo wxInfo = new HHShareItemInfo(R.drawable.icon_share_wx, R.string.share_wx, 0, 0);
		HHShareItemInfo wxCircleInfo = new HHShareItemInfo(R.drawable.icon_share_wxpyq, R.string.share_wxpyq, 1, 1);
		HHShareItemInfo qqInfo = new HHShareItemInfo(R.drawable.icon_share_qq, R.string.share_qq, 2, 2);
		HHShareItemInfo smsInfo = new HHShareItemInfo(R.drawable.icon_share_sms, R.string.share_sms, 3, 3);
		HHShareItemInfo imageInfo = new HHShareItemInfo(R.drawable.my_hsh_icon_share_image, R.string.share_image, 4, 100);
		itemMap.put(0, wxInfo);
		itemMap.put(1, wxCircleInfo);
		itemMap.put(2, qqInfo);
		itemMap.put(3, smsInfo);
		itemMap.put(4, imageInfo);
		return itemMap;
	}


	@Override
	protected void onShareResult(int shareId, int icroId) {

	}

	@Override
	protected void onImageSelected(ArrayList<String> resultList) {
		
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.share);
		// Any value other than 1 loads the merchant share; only 2 also takes the logo and name
		// from the intent in showShareInfo.
		shareType = getIntent().getIntExtra("type", 1);
		return false;
	}

	@Override
	public void onPageLoad() {
		if (1 == shareType) {
			loadUserShare();
		} else {
			loadShopShare();
		}
	}

	/**
	 * 异步获取商家分享连接和二维码地址
	 */
	private void loadShopShare() {
		new ShopShareLoadThread(this).start();
	}


	/**
	 * 异步获取用户分享连接和二维码地址
	 */
	private void loadUserShare() {
		new MerchantShareLoadThread(this).start();
	}
	

	@Override
	public void initValues() {
		// Empties the base class's top layout before the page's own buttons are set up.
		getBaseTopLayout().removeAllViews();
		shareButton.setVisibility(View.VISIBLE);
		hintText.setVisibility(View.GONE);
		//使滚动效果生效，设置底部的距离
		FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		scrollParams.bottomMargin = DensityUtils.dip2px(getPageContext(), 48);
		scrollView.setLayoutParams(scrollParams);
		saveButton.setText(R.string.save_picture);
	}

	@Override
	public View initView() {
		View inflate = View.inflate(getPageContext(), R.layout.activity_share, null);
		shareButton = findView(inflate, R.id.tv_share_share);
		saveButton = findView(inflate, R.id.tv_share_save);
		webView = findView(inflate,R.id.wv_as_content);
		contentLayout = findView(inflate, R.id.fl_share_content);
		placeholderLayout = findView(inflate, R.id.fl_share_background);
		backImage = findView(inflate, R.id.iv_as_back);
		//包含二维码图片和遮罩的layout
		qrLayout = findView(inflate, R.id.rl_as_qr);
		//二维码的遮罩图
		qrBackImage = findView(inflate, R.id.iv_as_qrbg);
		//二维码图片
		qrImage = findView(inflate, R.id.iv_as_qr);
		//昵称
		nickNameText = findView(inflate, R.id.tv_as_name);
		//头像
		headImage = findView(inflate, R.id.iv_as_head);

		hintText = findView(inflate, R.id.tv_ss_hint);
		scrollView = findView(inflate, android.support.design.R.id.scrollView);

		return inflate;
	}
	

	@Override
	public void initListeners() {
		shareButton.setOnClickListener(new UserShopShareCloseListener(this));
		saveButton.setOnClickListener(new UserShopShareClickListener(this));

	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		// Base handling runs first, then the codes below; the progress dialog is dismissed for
		// every message.
		super.processHandlerMsg(msg);
		switch (msg.what) {
		case 0:
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				showShareInfo();
				break;
			// 101 marks the page loaded without binding data.
			case 101:
				changeLoadState(HHLoadState.SUCCESS);
				break;
			default:
				changeLoadState(HHLoadState.FAILED);
				break;
			}
			break;
		case 1:
			// what 1 triggers the window screenshot.
			saveScreenshot();
			break;
		default:
			break;
		}
	}


	/** 保存截屏 */
	private void saveScreenshot() {
		// The whole decor view is captured through its drawing cache, so everything visible in the
		// window ends up in the image.
		View decorView = getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache());
		// Named by the current time in milliseconds under StoragePaths.imageDir, so each save
		// normally gets a new file.
		String imagePath = StoragePaths.imageDir + System.currentTimeMillis() + ".jpg";
		// Saved at quality 100. Only on success is the path shown and passed to J.b.
		boolean compress = FileUtil.saveBitmap(getPageContext(), bitmap, imagePath, 100);
		if (compress) {
			ToastUtil.getInstance().showToast(getPageContext(), String.format(getString(R.string.save_picture_success), imagePath));
			MediaUtil.scanFile(this, imagePath);
		} else {
			ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.save_picture_failed));
		}
		// The QR views are hidden and the buttons and background shown again whether the save
		// succeeded or not.
		qrLayout.setVisibility(View.GONE);
		qrImage.setVisibility(View.GONE);
		qrBackImage.setVisibility(View.GONE);
		//显示按钮
		shareButton.setVisibility(View.VISIBLE);
		//显示背景图
		backImage.setVisibility(View.VISIBLE);
		//显示“保存图片”按钮
		saveButton.setVisibility(View.VISIBLE);
	}


	/** 绑定界面数据 */
	private void showShareInfo() {

		// Only the merchant share replaces head image and name, from the merchant_logo and
		// merchant_name extras, which are null when absent.
		if (2 == shareType) {//商家分享
			//商家头像
			shareModel.setHead_img(getIntent().getStringExtra("merchant_logo"));
			//商家名称
			shareModel.setNick_name(getIntent().getStringExtra("merchant_name"));
		}
		//主体内容
		contentLayout.setVisibility(View.VISIBLE);
		//背景图
		backImage.setVisibility(View.VISIBLE);
		// The web view stays hidden; the card is built from native views.
		webView.setVisibility(View.GONE);

		// The QR images below are loaded even though their views are hidden here.
		qrImage.setVisibility(View.GONE);
		//二维码布局
		qrLayout.setVisibility(View.GONE);
		qrBackImage.setVisibility(View.GONE);
		//昵称
		nickNameText.setText(shareModel.getNick_name());
		//头像
		ImageLoader.getInstance().loadCircleImage(getPageContext(),R.drawable.default_circle_image,shareModel.getHead_img(),headImage);
		//二维码背景
		ImageLoader.getInstance().loadImage(getPageContext(),R.drawable.default_rect_image,shareModel.getQrcode_backimg(),qrBackImage);
		//背景图
		ImageLoader.getInstance().loadImage(getPageContext(),R.drawable.default_rect_image,shareModel.getBack_img(),backImage);
		//二维码
		ImageLoader.getInstance().loadImage(getPageContext(),R.drawable.default_rect_image,shareModel.getQr_code(),qrImage);

		
	}

}
