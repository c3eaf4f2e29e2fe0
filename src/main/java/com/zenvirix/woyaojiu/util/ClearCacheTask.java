/*
 * Worker-thread job that deletes the cache path and then posts message 0 to the manager's handler
 * for the UI update.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

class ClearCacheTask implements Runnable {

	final CacheManager manager;
	final String path;
	final TextView view;
	final Context context;
	final boolean useView;

	ClearCacheTask(CacheManager manager, String path, TextView view, Context context, boolean useView) {
		this.manager = manager;
		this.path = path;
		this.view = view;
		this.context = context;
		this.useView= useView;
	}

	@Override
	public void run() {
		manager.deleteFile(path);
		// This runs whatever useView is, so view must be non-null even when only the context is
		// used.
		view.setTag(context);
		Message msg = manager.handler.obtainMessage();
		msg.what=0;
		// The object type decides what CacheClearHandler does: a TextView is reset, while a
		// Context gets a toast.
		if (useView){
			msg.obj = view;
		}else {
			msg.obj = context;
		}
		manager.handler.sendMessage(msg);


	}
}
