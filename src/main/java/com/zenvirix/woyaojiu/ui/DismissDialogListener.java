/*
 * Closes the dialog it is attached to when clicked and does nothing else. It keeps the news-list
 * activity that was passed at construction.
 */
package com.zenvirix.woyaojiu.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

/**
 * 
 * 
 * 类名：DismissDialogListener  描述：删除弹出框消失监听器
 */
class DismissDialogListener implements HHDialogListener {
	final SystemNewsListActivity activity;

	DismissDialogListener(SystemNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

}
