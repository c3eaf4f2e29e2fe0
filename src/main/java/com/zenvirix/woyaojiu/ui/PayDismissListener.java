/*
 * Click handler for a payment-screen dialog that only dismisses the dialog it receives. It keeps
 * the payment activity given at construction.
 */
package com.zenvirix.woyaojiu.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

/**
 * 
 * 类名：PayDismissListener  描述：支付界面弹出框消失监听器
 */
class PayDismissListener implements HHDialogListener {
	final PayActivity activity;
	PayDismissListener(PayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(Dialog dialog, View view) {
		dialog.dismiss();	
	}

}
