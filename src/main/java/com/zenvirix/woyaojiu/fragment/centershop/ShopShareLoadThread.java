/*
 * Background thread that fetches share data for the current user with the type argument "2". On
 * code 100 it stores the parsed ShopShareModel in the fragment's shareInfo, which
 * OpenShopClickListener and ShareResultListener read later. It then posts what 0 with the code and
 * message text.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.merchant.ShopShareModel;

/**
 * 获取分享相关信息
 */
class ShopShareLoadThread extends Thread {

	final MainOpenShopFragment fragment;
	
	ShopShareLoadThread(MainOpenShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		super.run();
			String json = MerchantRequest.getFounderUrl("2", UserPrefs.getUserId(fragment.getPageContext()));
			int code = JsonParser.getCode(json);
			if (100 == code) {
				fragment.shareInfo = ModelParser.parseModel(
						ShopShareModel.class, json);
			}
			MessageUtils.sendMessageWithArg(fragment.getHandler(), 0,
					code, MessageUtils.getMessageText(json));
	}
	
}
