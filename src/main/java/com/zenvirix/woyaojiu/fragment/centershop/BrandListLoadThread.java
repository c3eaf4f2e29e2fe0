/*
 * Worker thread for ShopDetailBrandListFragment that sends a deleteGoodsClass request with the
 * fragment's merchantId and the pageIndex given at construction, then reports the outcome to the
 * fragment's handler.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;

class BrandListLoadThread extends Thread {

	final ShopDetailBrandListFragment fragment;
	
	final String	pageIndex;
	
	BrandListLoadThread(ShopDetailBrandListFragment fragment, String pageIndex) {
		this.fragment = fragment;
		this.pageIndex = pageIndex;
	}
	
	@Override
	public void run() {
		super.run();
		String json = MerchantRequest.deleteGoodsClass(fragment.merchantId, pageIndex);
		int code = JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		// Code 100 is posted as what 0 with the code as argument; any other code is passed in the
		// what position itself.
		if (100 == code) {
			MessageUtils.sendMessageWithArg(fragment.getHandler(), 0, code, msg);
		}else {
			MessageUtils.sendMessage(fragment.getHandler(), code, msg);
		}
	}
}
