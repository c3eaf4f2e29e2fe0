/*
 * Background thread that loads the merchant ranking for the fragment's mark value. It stores the
 * parsed list in rankingList only when the code is 100, then always posts what 0 with the code and
 * message text so the handler can tell success from failure.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.HomeRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.model.merchant.MerchantRankingModel;

/**
 * 获取排行榜列表
 */
class MerchantRankingLoadThread extends Thread {

	final MerchantRankingListFragment fragment;
	
	MerchantRankingLoadThread(MerchantRankingListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		super.run();
		String json = HomeRequest.getMerchantRanking(fragment.mark);
		int code = JsonParser.getCode(json);
		if (100 == code) {
			fragment.rankingList = ModelParser.parseList(
					MerchantRankingModel.class, json);
		}
		MessageUtils.sendMessageWithArg(fragment.getHandler(), 0,
				code, MessageUtils.getMessageText(json));
	}
	
}
