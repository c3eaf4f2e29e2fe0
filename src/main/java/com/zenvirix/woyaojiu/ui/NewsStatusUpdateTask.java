/*
 * Sends a status change for one message id to the server on a worker thread. On code 100 it posts
 * what = 1 carrying the list position; otherwise it forwards the code and text through
 * MessageUtils.
 */
package com.zenvirix.woyaojiu.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;

class NewsStatusUpdateTask implements Runnable {
	final SystemNewsListActivity activity;
	final String newsId;
	final String status;
	final int position;

	NewsStatusUpdateTask(SystemNewsListActivity activity, String newsId,
			String status, int position) {
		this.activity = activity;
		this.newsId = newsId;
		this.status = status;
		this.position = position;
	}

	@Override
	public void run() {

		String json = ServerApi.deleteSystemMessage(newsId, status);
		int code = JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		if (100 == code) {
			Message handMsg = activity.getHandler().obtainMessage();
			handMsg.what = 1;
			handMsg.arg1 = code;
			// arg2 carries the list position so the receiving side knows which row the call
			// applied to, while arg1 holds the code 100.
			handMsg.arg2 = position;
			handMsg.obj = msg;
			activity.sendHandlerMessage(handMsg);
		} else {
			MessageUtils.sendMessage(activity.getHandler(), code, msg);
		}
	}

}
