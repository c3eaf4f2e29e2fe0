/*
 * Runnable for MainUserShopFragment that fetches the current user's merchant home data. On code
 * 100 it stores the parsed UserShopMainModel in shopInfo, then posts what 0 with the code and an
 * empty message text. Because it is a Runnable rather than a Thread, the caller chooses which
 * thread runs it.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.merchant.UserShopMainModel;

class UserShopLoadTask implements Runnable {

	final MainUserShopFragment fragment;
	
	UserShopLoadTask(MainUserShopFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		// 执行耗时操作
		String json = MerchantRequest.getMerchantIndex(UserPrefs.getUserId(fragment.getPageContext()));
		int code = JsonParser.getCode(json);
		if (100 == code) {
			fragment.shopInfo = ModelParser.parseModel(
					UserShopMainModel.class, json);
		}
		MessageUtils.sendMessageWithArg(fragment.getHandler(), 0,
				code, "");
	}
}
