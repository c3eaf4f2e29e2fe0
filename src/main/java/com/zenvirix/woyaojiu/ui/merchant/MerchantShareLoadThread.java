/*
 * Worker thread that requests the share URL for the merchant_id in the launching intent. It parses
 * the response into the activity's shareModel on code 100 only, then always posts what = 0 with
 * the code and server text to the activity's handler.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopShareModel;
import com.zenvirix.woyaojiu.util.MessageUtils;

/**
 * 
 * 类名：MerchantShareLoadThread 描述：获取平台商家分享的url
 */
class MerchantShareLoadThread extends Thread {
	final UserShopShareActivity activity;

	MerchantShareLoadThread(UserShopShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		// 获取相应的url
		String json = MerchantRequest.getVipUrl(activity.getIntent()
				.getStringExtra("merchant_id"));
		// 解析json串
		int code = JsonParser.getCode(json);
		// Any other code leaves shareModel unchanged, so the handler has to check the code in arg1
		// before relying on it.
		if (100 == code) {
			activity.shareModel = ModelParser.parseModel(ShopShareModel.class,json);
		}
		MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code,
				MessageUtils.getMessageText(json));
	}

}
