/*
 * Receives the message that ClearCacheTask posts once files are deleted, and updates the UI on the
 * handler's thread.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;

class CacheClearHandler extends Handler {

	final CacheManager manager;

	CacheClearHandler(CacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		super.handleMessage(msg);
		if (manager.dialog!=null){
			manager.dialog.dismiss();
		}
		switch (msg.what) {
			case 0:
                // msg.obj 可能是 TextView，也可能是 Context
                try {
                    // If msg.obj is a Context, this cast throws and the catch branch shows a
                    // completion toast instead. A TextView gets its text reset and cacheSize set
                    // to 0, while the Context path only shows the toast.
                    TextView sizeView = (TextView) msg.obj;
                    sizeView.setText(R.string.caheIsZero);
                    manager.cacheSize = 0;
                } catch (Exception e) {
                    Context context = (Context) msg.obj;
                    ToastUtil.getInstance().showToast(context, R.string.isClearOver);

                }


				break;

			default:
				break;

		}
	}
}
