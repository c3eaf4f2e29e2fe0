/*
 * WebView callback that runs once a page finishes loading. It marks the host activity's load state
 * as successful and reveals its web view with the given fade-in animation.
 */
package com.zenvirix.woyaojiu.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetia.hhbaseutils.model.HHLoadState;

class WebPageFinishedClient extends WebViewClient {
	final WebViewHelperActivity activity;
	final AlphaAnimation fadeInAnimation;
	WebPageFinishedClient(WebViewHelperActivity activity, AlphaAnimation fadeInAnimation) {
		this.activity=activity;
		this.fadeInAnimation=fadeInAnimation;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The web view becomes visible only here, after the page has finished. The animation is
		// attached and then started so the content fades in instead of appearing at once.
		activity.changeLoadState(HHLoadState.SUCCESS);
		activity.webView.setVisibility(View.VISIBLE);
		activity.webView.setAnimation(fadeInAnimation);
		fadeInAnimation.start();
	}
}
