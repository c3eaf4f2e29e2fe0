/*
 * Calls the server for one message id on a worker thread and relays the result. On success it
 * builds a what = 2 message and sends it through the activity; on failure it passes the code and
 * text to the activity's handler via MessageUtils.
 */
package com.zenvirix.woyaojiu.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class NewsReadTask implements Runnable {
	final SystemNewsListActivity activity;
	final String newsId;

	NewsReadTask(SystemNewsListActivity activity, String newsId) {
		this.activity = activity;
		this.newsId = newsId;
	}

	@Override
	public void run() {

		String json = ServerApi.emptySystemMessages(newsId);
		int code = JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		if (100 == code) {
			// obtainMessage takes a pooled Message bound to the activity's handler. arg1 carries
			// the success code 100 and obj carries the server text.
			Message handMsg = activity.getHandler().obtainMessage();
			handMsg.what = 2;
			handMsg.arg1 = code;
			handMsg.obj = msg;
			activity.sendHandlerMessage(handMsg);
		} else {
			MessageUtils.sendMessage(activity.getHandler(), code, msg);
		}
	}

}
