/*
 * Runs off the UI thread. It sends a message-state change for the stored user id and the given
 * keyword, then reports the outcome to the activity's handler through MessageUtils.
 */
package com.zenvirix.woyaojiu.ui;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class NewsDeleteTask implements Runnable {
	final SystemNewsListActivity activity;
	final String keyword;
	final int position;
	NewsDeleteTask(SystemNewsListActivity activity, String keyword, int position) {
		this.activity = activity;
		this.keyword = keyword;
		this.position = position;
	}
	@Override
	public void run() {
		String json=ServerApi.editSystemMessageState(
				UserPrefs.getUserId(activity.getPageContext()), keyword);
		int code=JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		// Only code 100 counts as success and posts what = 3 with the list position, so the
		// activity can act on that row. Any other code is handed to MessageUtils.sendMessage
		// together with the server text.
		if (100 == code) {
			MessageUtils.sendMessageWithArg(activity.getHandler(), 3, position, msg);
		} else {
			MessageUtils.sendMessage(activity.getHandler(), code, msg);
		}
	}

}
