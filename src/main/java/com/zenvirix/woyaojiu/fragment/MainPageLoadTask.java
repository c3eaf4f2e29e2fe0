/*
 * Fetches the home header data for the stored user id and, only on code 100, parses it into the
 * fragment's pageModel. It then posts what 0 with the code as arg1 to the fragment's handler. On
 * any other code pageModel keeps its earlier value, so the handler should check arg1 before
 * reading it.
 */
package com.zenvirix.woyaojiu.fragment;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.HomeRequest;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.model.main.MainPageModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

/**
 * 加载头布局数据
 *
 */
class MainPageLoadTask implements Runnable {
	final MainFragment fragment;

	MainPageLoadTask(final MainFragment mainFragment) {
		this.fragment = mainFragment;
	}

	@Override
	public void run() {
		String homeInfo = HomeRequest.getHomeInfo(UserPrefs.getUserId(this.fragment.getPageContext()));
		int code = JsonParser.getCode(homeInfo);
		if (code == 100) {
			this.fragment.pageModel = ModelParser.parseModel(MainPageModel.class, homeInfo);
		}
		MessageUtils.sendMessageWithArg(this.fragment.getHandler(), 0, code, "");
	}
}
