/*
 * Worker thread that requests a founder share link by calling getFounderUrl with "1" and the
 * stored user id. It fills the activity's shareModel on code 100 only, then always posts what = 0
 * with the code and server text.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopShareModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 
 * 类名：ShopShareLoadThread 描述：获取分享链接
 */
class ShopShareLoadThread extends Thread {
	final UserShopShareActivity activity;

	ShopShareLoadThread(UserShopShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		// 获取创始人分享链接
		String json = MerchantRequest.getFounderUrl("1",UserPrefs.getUserId(activity.getPageContext()));
		// 解析json串
		int code = JsonParser.getCode(json);
		if (100 == code) {
			activity.shareModel = ModelParser.parseModel(ShopShareModel.class,json);
		}
		// This thread and MerchantShareLoadThread both reply with what = 0, so the handler cannot
		// tell from the message which one ran; the code and shareModel are all it receives.
		MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code,
				MessageUtils.getMessageText(json));
	}
}
