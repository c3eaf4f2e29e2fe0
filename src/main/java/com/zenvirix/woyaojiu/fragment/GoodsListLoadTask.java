/*
 * Loads one page of home goods for the fragment's current pageIndex and the stored user id. On
 * code 100 it parses the list into the fragment's newGoodsList and sets pageSize to that list's
 * length. It then posts message what 1 to the fragment's handler with the code as arg1, so the
 * handler runs whether the load succeeded or not.
 */
package com.zenvirix.woyaojiu.fragment;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.HomeRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 商品信息列表任务
 *
 */
class GoodsListLoadTask implements Runnable {
	final MainFragment fragment;

	GoodsListLoadTask(final MainFragment mainFragment) {
		this.fragment = mainFragment;
	}

	@Override
	public void run() {
		String homeGoodsInfo = HomeRequest.getHomeGoodsInfo(this.fragment.pageIndex,
				UserPrefs.getUserId(this.fragment.getPageContext()));
		int code = JsonParser.getCode(homeGoodsInfo);
		if (code == 100) {
			this.fragment.newGoodsList = ModelParser.parseList(MainGoodsListModel.class, homeGoodsInfo);
			final MainFragment fragment = this.fragment;
			int pageSize;
			// A null parse result counts as an empty page, so pageSize becomes 0 rather than the
			// code throwing on size().
			if (fragment.newGoodsList == null) {
				pageSize = 0;
			} else {
				pageSize = this.fragment.newGoodsList.size();
			}
			fragment.pageSize = pageSize;
		}
		// When the code is not 100, newGoodsList and pageSize keep whatever the previous load left
		// in them.
		MessageUtils.sendMessageWithArg(this.fragment.getHandler(), 1, code, "");
	}
}
