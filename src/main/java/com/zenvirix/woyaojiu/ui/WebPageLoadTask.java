/*
 * Resolves the page URL on a worker thread. It asks for help info when the launching intent has
 * help = true, otherwise for link info of the given url. On success it stores result.link_url in
 * the activity's helperUrl, then posts what = 0 with the code.
 */
package com.zenvirix.woyaojiu.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.data.ClientReporter;

class WebPageLoadTask implements Runnable {
	final WebViewHelperActivity activity;
	final String url;
	WebPageLoadTask(WebViewHelperActivity activity,String url) {
		this.activity=activity;
		this.url=url;
	}
	@Override
	public void run() {
		String json;
		if (activity.getIntent().getBooleanExtra("help", false)) {
			json = ClientReporter.getHelpInfo();
		} else {
			json = ClientReporter.getLinkInfo(url);
		}
		int code = JsonParser.getCode(json);
		if (code == 100) {
			activity.helperUrl = JsonParser.getNestedString(json, "result",
					"link_url");
		}
		// The message is posted for every code, so the handler must tell success from failure by
		// arg1. helperUrl is set only when arg1 is 100.
		Message handMsg = activity.obtainHandlerMessage();
		handMsg.what = 0;
		handMsg.arg1 = code;
		activity.sendHandlerMessage(handMsg);
	}
}
