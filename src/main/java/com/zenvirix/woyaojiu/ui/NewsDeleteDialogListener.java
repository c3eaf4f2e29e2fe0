/*
 * Handles the confirm click of a delete dialog. It closes the dialog, then asks the news-list
 * activity either to clear every message or to delete a single one.
 */
package com.zenvirix.woyaojiu.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

/**
 * 
 * 
 * 类名：NewsDeleteDialogListener  描述：系统消息列表之删除消息事件监听
 */
class NewsDeleteDialogListener implements HHDialogListener {
	final SystemNewsListActivity activity;
	final int position;

	NewsDeleteDialogListener(SystemNewsListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(Dialog dialog, View view) {
		dialog.dismiss();
		// A position of -1 selects clearing all messages. Any other value is passed on as the list
		// index to delete.
		if (-1 == position) {
			activity.clearAllNews();
		} else {
			activity.deleteNews(position);
		}
	}

}
