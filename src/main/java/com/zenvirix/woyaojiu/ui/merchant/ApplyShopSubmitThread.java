package com.zenvirix.woyaojiu.ui.merchant;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 提交商家申请
 */
class ApplyShopSubmitThread extends Thread {

	final ApplyShoperActivity activity;
	final String type;
	final String content;

	ApplyShopSubmitThread(ApplyShoperActivity activity, String type, String content) {
		this.activity = activity;
		this.type = type;
		this.content = content;
	}

	@Override
	public void run() {
		super.run();
		// The ID number and the two card images (local paths, or the urls of a loaded application)
		// go with the name and tel.
		String json = MerchantRequest.addMerchant(type,content,activity.idNumEditText.getText().toString().trim(), UserPrefs.getUserId(activity.getPageContext()),activity.idCardFace,activity.idCardBack);
		int code = JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		// Success goes out as what 0 with the code in arg1. Any other code goes out as what 100
		// with the code in arg1, which the handler shows as a failure.
		if (100 == code) {
			MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, msg);
		} else {
			MessageUtils.sendMessage(activity.getHandler(), code, msg);
		}
	}

}
