/*
 * Countdown that locks a verification-code TextView while it runs. Each tick disables clicks and
 * shows the remaining whole seconds, and when it finishes the default label comes back and clicks
 * are enabled again.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenvirix.woyaojiu.R;

class VerifyCodeTimer extends CountDownTimer{

	final ButtonStateUpdater owner;
	final TextView textView;
	final Context context;

	VerifyCodeTimer(ButtonStateUpdater owner,long millisInFuture,
						   long countDownInterval,TextView textView,Context context) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
		this.textView = textView;
		this.context = context;
	}

	@Override
	public void onFinish() {
		this.textView.setText(R.string.default_get_verification_code);
		this.textView.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.textView.setClickable(false);
		// Integer division truncates, so 59,500 ms left shows 59.
		String text = String.format(context.getString(R.string.default_verification_code_time), millisUntilFinished / 1000);
		this.textView.setText(text);
	}
}
