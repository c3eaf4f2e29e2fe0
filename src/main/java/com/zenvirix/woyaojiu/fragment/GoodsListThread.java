/*
 * Worker thread that asks the server to change the shelf state of the goods item at a given
 * position in the fragment's goodsList, passing param through unchanged. On code 100 it posts what
 * 2, with the server text, the code and the position, so the handler knows which row changed. Any
 * other code goes out as a generic message carrying the code and the text.
 */
package com.zenvirix.woyaojiu.fragment;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 修改销售状态
 *
 */
class GoodsListThread extends Thread {
	final String param;
	final int position;
	final MainFragment fragment;

	GoodsListThread(final MainFragment mainFragment, final int position, final String param) {
		this.fragment = mainFragment;
		this.position = position;
		this.param = param;
	}

	@Override
	public void run() {
		super.run();
		// goodsList is read on this thread, so position must still index a valid item when run()
		// executes.
		String string = MerchantRequest.setGoodsShelves(UserPrefs.getUserId(this.fragment.getPageContext()),
				this.fragment.goodsList.get(this.position).getGoods_id(), this.param);
		int code = JsonParser.getCode(string);
		String text = MessageUtils.getMessageText(string);
		if (100 == code) {
			Message msg = this.fragment.getHandler().obtainMessage();
			msg.what = 2;
			msg.obj = text;
			msg.arg1 = code;
			msg.arg2 = this.position;
			this.fragment.getHandler().sendMessage(msg);
			return;
		}
		MessageUtils.sendMessage(this.fragment.getHandler(), code, text);
	}
}
