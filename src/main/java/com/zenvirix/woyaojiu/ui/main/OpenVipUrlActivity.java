/*
 * Shows a web page with VIP details and one action button whose label and enabled state depend on
 * the stored user type and the loaded VIP model. onPageLoad starts VipInfoLoadThread, which fills
 * vipModel on success and posts what = 0 with the server code. processHandlerMsg turns that code
 * into a load state and, on 100, loads the model's link and sets up the button.
 * VipButtonClickListener reads the same vipModel, and a RESULT_OK return for request 10 reloads
 * the info.
 */
package com.zenvirix.woyaojiu.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.main.OpenVipModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 
 * 
 * 类名：OpenVipUrlActivity  描述：加入核心玩家 界面
 */
public class OpenVipUrlActivity extends HHBaseDataActivity{

	private WebView webView;
	private TextView actionButton;
	/**
	 * Package-visible so the load thread can assign it and the click listener can read it. It
	 * stays null until a code-100 response is parsed.
	 */
	OpenVipModel vipModel;

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_open_vip_url, null);
		webView = findView(view, R.id.wv_open_vip_url);
		actionButton = findView(view, R.id.btn_open_vip);
		return view;
	}

	@Override
	public void initValues() {
		// JavaScript is enabled here, before any URL is loaded; loading happens only later, in
		// showVipState.
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public void initListeners() {
		actionButton.setOnClickListener(new VipButtonClickListener(this));
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.go_join_good_shop);
		return false;
	}

	@Override
	public void onPageLoad() {
		loadVipInfo();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		switch (msg.what) {
		case 0:
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				showVipState();
				break;
			// Codes -1 and 100001 are treated as failures. Any other code apart from 100 shows the
			// no-data state.
			case -1:
			case 100001:
				changeLoadState(HHLoadState.FAILED);
				break;
			default:
				changeLoadState(HHLoadState.NODATA);
				break;
			}
		}
	}
	
	private void showVipState() {
		// Covers a success reply whose parse gave no model. The page then stays blank and the
		// button keeps its current text and state.
		if (vipModel == null){
			return;
		}
		//使用webview加载url地址的内容
		webView.loadUrl(vipModel.getLink_url());
		//显示按钮状态
		if ("4".equals(UserPrefs.getUserType(getPageContext())) || "3".equals(UserPrefs.getUserType(getPageContext()))){
			actionButton.setText(R.string.vip_already);
			actionButton.setEnabled(false);//true释放点击效果，false不释放
		}else{
			if ("1".equals(vipModel.getIs_vip())){//代表已经是vip
				actionButton.setText(R.string.apply_shop_info);
				actionButton.setEnabled(false);
			}else {
				if ("0".equals(vipModel.getGoods_id())){
					actionButton.setText(R.string.not_bound);
					actionButton.setEnabled(false);//不响应点击事件
				}else {
					if ("2".equals(vipModel.getIs_order_sn())){
						actionButton.setText(R.string.pay);
						actionButton.setEnabled(false);
					}else {
						actionButton.setText(R.string.open);//显示开通
						actionButton.setEnabled(true);
					}
				}
			}
		}
	}
	
	//加载VIP信息
	private void loadVipInfo() {
		new VipInfoLoadThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			// Request code 10 is the one VipButtonClickListener uses when it opens the payment
			// screen, so an OK result from that screen reloads the VIP info.
			case 10:
				loadVipInfo();
				break;

			default:
				break;
			}
		}
	}
}
