/*
 * Fetches the current user's merchant application on a background thread, stores the parsed model
 * on the activity only when the response code is 100, then posts what 1 with the code and the
 * message text to the activity's handler whatever the code.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ApplyMerChantInfo;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 获取商家申请信息
 */
class ApplyMerchantInfoThread extends Thread {

	final ApplyShoperActivity activity;

	ApplyMerchantInfoThread(ApplyShoperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		String json = MerchantRequest.getMerchantApplicationInfo(UserPrefs.getUserId(activity.getPageContext()));
		int code = JsonParser.getCode(json);
		if (100 == code) {//成功
			// Assigned before the message is posted, so the handler already finds applyInfo set
			// when it handles code 100.
			activity.applyInfo = ModelParser.parseModel(ApplyMerChantInfo.class,json);
		}
		MessageUtils.sendMessageWithArg(activity.getHandler(), 1, code, MessageUtils.getMessageText(json));
	}

}
