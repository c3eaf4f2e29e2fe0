/*
 * Fetches start-page information on a worker thread. When the server code is 100, it saves
 * result.start_page in preferences under preference_splash_drawable_local_path.
 */
package com.zenvirix.woyaojiu.ui;

import android.util.Log;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.UserRequest;
import com.zenvirix.woyaojiu.util.UserPrefs;

class SplashImageLoadTask implements Runnable {
	final SplashActivity activity;
	SplashImageLoadTask(SplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		String json = UserRequest.getStartPageInfo();

		int code = JsonParser.getCode(json);
		String local = "";
		String timeStamp = "";
		// 得到链接
		local = JsonParser.getNestedString(json, "result", "start_page");
		// 得到时间戳
		timeStamp = JsonParser.getNestedString(json, "result", "timestamp");
		Log.i("cyb", "img===" + local);
		// Only code 100 writes the preference, so a failed request leaves any previously saved
		// path in place.
		if (100 == code) {
			UserPrefs.putPref(activity.getPageContext(),
					"preference_splash_drawable_local_path", local);
		}
	}

}
