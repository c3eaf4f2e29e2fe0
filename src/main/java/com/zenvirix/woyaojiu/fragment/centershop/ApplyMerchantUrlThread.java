/*
 * Background thread that fetches the current user's merchant application status for
 * MainOpenShopFragment. On code 100 it stores the parsed model in the fragment's applyInfo, which
 * OpenShopClickListener later reads. It then posts what 0 to the fragment's handler with the code
 * and server message text, whatever the code.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.merchant.ApplyMerchantUrlInfoModel;

// 获取相关信息
class ApplyMerchantUrlThread extends Thread {

	final MainOpenShopFragment fragment;
	
	ApplyMerchantUrlThread(MainOpenShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		super.run();
		
			String json = MerchantRequest.getMerchantInfo(UserPrefs.getUserId(fragment.getPageContext()));
			int code = JsonParser.getCode(json);
			if (100 == code) {
				fragment.applyInfo = ModelParser.parseModel(
						ApplyMerchantUrlInfoModel.class, json);
			}
			MessageUtils.sendMessageWithArg(fragment.getHandler(), 0,
					code, MessageUtils.getMessageText(json));
	}
	
}
