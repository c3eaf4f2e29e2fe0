/*
 * Background task that measures the cache directory, stores the size in the shared CacheManager
 * and shows it in a TextView.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.zenvirix.woyaojiu.R;

class CacheSizeTask extends AsyncTask<Void, Void, Long>{

	final CacheManager manager;
	final String path;
	final Context context;
	final TextView sizeView;

	CacheSizeTask(CacheManager manager, String path, Context context, TextView sizeView){
		this.manager=manager;
		this.path=path;
		this.context=context;
		this.sizeView=sizeView;
	}

	@Override
	protected Long doInBackground(Void... params) {
		// Integer division truncates bytes to whole KB, so 1,500 bytes becomes 1.
		long cacheSize = manager.calculateSize(path)/1024;
		return cacheSize;
	}

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }

        String showSize;
        this.manager.cacheSize = result.longValue();
        // At 1024 KB or more the value is shown in MB, so 3072 KB becomes 3.00 with the MB suffix,
        // while 500 KB stays 500.00 with the KB suffix.
        if (this.manager.cacheSize >= 1024.0f) {
            this.manager.cacheSize = (this.manager.cacheSize / 1024.0f);// 转化为M单位
            showSize = String.format("%.2f", this.manager.cacheSize) + context.getString(R.string.m);
        } else {
            showSize = String.format("%.2f", this.manager.cacheSize) + context.getString(R.string.kb);
        }

        Log.i("jdoe", "缓存大小 showSize==" + showSize);
        sizeView.setText(showSize);
    }
}
