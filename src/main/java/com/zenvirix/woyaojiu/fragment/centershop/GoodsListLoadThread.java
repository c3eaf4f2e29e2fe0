/*
 * Worker thread started by ShopDetailGoodsListFragment.shelveGoods to change one goods item's
 * shelf state. It sends setGoodsShelves for the current user with the stored goodsId and the fixed
 * value "2", then posts the result to the fragment's handler, where what 0 shows a toast and sends
 * an up_goods broadcast.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class GoodsListLoadThread extends Thread {

	final ShopDetailGoodsListFragment fragment;
	
	final String goodsId;
	
	GoodsListLoadThread(ShopDetailGoodsListFragment fragment, String goodsId) {
		this.fragment = fragment;
		this.goodsId = goodsId;
	}
	
	@Override
	public void run() {
		super.run();
		String json = MerchantRequest.setGoodsShelves(UserPrefs.getUserId(fragment.getPageContext()), goodsId, "2");
		int code = JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		if (100 == code) {
			MessageUtils.sendMessageWithArg(fragment.getHandler(), 0, code, msg);
		}else {
			MessageUtils.sendMessage(fragment.getHandler(), code, msg);
		}
	}
}
