/*
 * Shows a web page taken from urlInfo's link and an apply button whose label and enabled state
 * depend on the stored user type and on the flags in urlInfo. Data is reloaded on every onResume,
 * on onPageLoad and when request 11 returns RESULT_OK, each time by starting a
 * MerchantApplyFlagsThread. processHandlerMsg turns the arg1 of a what-0 message into a load state
 * and, on 100, calls updateView. urlInfo is package-private and never assigned in this class, so
 * updateView returns early until the field has been set from elsewhere.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.ApplyMerchantUrlInfoModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

public class IsApplyMerchantActivity extends HHBaseDataActivity {
	private WebView webView;
	private TextView applyButton;

	ApplyMerchantUrlInfoModel urlInfo;

	@Override
	public boolean initOnCreate() {
        setPageTitle(R.string.zenvirix_zxcs);
		return false;
	}

	@Override
	public void initListeners() {
		applyButton.setOnClickListener(new MerchantApplyClickListener(this));
	}

	@Override
	public void initValues() {
        // JavaScript is enabled here so the page loaded later in updateView can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.ac_merchant_info, null);
		webView = findView(view, R.id.wv_ami);
		applyButton = findView(view, R.id.tv_ami_apply);
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume, including the first, refetches the flags when the user comes
		// back from another screen.
		loadData();
	}

	@Override
	public void onPageLoad() {
		loadData();
	}

	private void loadData() {
		new MerchantApplyFlagsThread(this).start();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		switch (msg.what) {
		case 0:
			// 100 means success and shows the data, -1 and 100001 mean failure, and any other code
			// is shown as the no-data state.
			switch (msg.arg1) {
			case 100:
				this.changeLoadState(HHLoadState.SUCCESS);
				updateView();
				break;
			case -1:
			case 100001:
				changeLoadState(HHLoadState.FAILED);
				break;
			default:
				changeLoadState(HHLoadState.NODATA);
				break;
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
            // Request 10 is accepted but does nothing; only request 11 triggers a reload.
            case 10:
                break;
            case 11:
                loadData();
                break;
            }
        }
	}

	private void updateView() {
		if (urlInfo == null)
			return;
		webView.loadUrl(urlInfo.getLink_url());
		// The checks run in order and the first match wins, so a user type of "4" disables the
		// button even when is_merchant is "1"; only the final else enables it.
		if ("4".equals(UserPrefs.getUserType(getPageContext()))) {
			applyButton.setText(R.string.zenvirix_ymdps);
			applyButton.setEnabled(false);
		} else if ("1".equals(urlInfo.getIs_merchant())) {
			applyButton.setText(R.string.zenvirix_ysh);
			applyButton.setEnabled(false);
		} else if ("0".equals(urlInfo.getGoods_id())) {
            applyButton.setText(R.string.zenvirix_qsz);
			applyButton.setEnabled(false);
		} else if ("2".equals(urlInfo.getIs_order_sn())) {
            applyButton.setText(R.string.zenvirix_ysh2);
			applyButton.setEnabled(false);
		}else {
            applyButton.setText(R.string.zenvirix_qdd);
			applyButton.setEnabled(true);
		}
	}
}
