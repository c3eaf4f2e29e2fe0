/*
 * Shows a push message, received as a serialized PushModel under the "model" extra, as a dialog
 * with confirm and cancel buttons. bindData fills the views and, for type "-1", clears the saved
 * user info, rebinds the client id, relabels confirm as a re-login action and hides cancel.
 * onClick reads the same pushModel field, so the confirm action matches whichever message was
 * bound last.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.utils.getui.PushModel;

/**
 * 通知展示activity
 */
public class DiaLogActivity extends Activity implements View.OnClickListener {
	private TextView titleView, contentView, confirmView, cancelView;
	private PushModel pushModel;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createView must run first because it assigns the four views that bindData and
		// bindListeners use.
		setContentView(createView());
		bindData();
		bindListeners();
	}

	private void bindListeners() {
		confirmView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
	}

	private void bindData() {
		// The launching intent must carry a PushModel under "model", because the next lines
		// dereference it directly.
		pushModel = (PushModel) getIntent().getSerializableExtra("model");
		titleView.setText(pushModel.getTitle());
		contentView.setText(pushModel.getContent());
		// 类型为 -1 时清除登录信息,只保留确认按钮
		if ("-1".equals(pushModel.getType())) {
			UserPrefs.clearUserInfo(this);
			UserPrefs.bindClientId("0", UserPrefs.getClientId(this));
			confirmView.setText(getString(R.string.hh_relogin));
			cancelView.setVisibility(View.GONE);
		}
	}

	private View createView() {
		View view = View.inflate(this, R.layout.activity_push_dialog, null);
		titleView = ViewUtil.findView(view, R.id.tv_push_title);
		contentView = ViewUtil.findView(view, R.id.tv_push_content);
		confirmView = ViewUtil.findView(view, R.id.tv_push_confirm);
		cancelView = ViewUtil.findView(view, R.id.tv_push_cancel);
		return view;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent in bindData return the new push, so a reused instance shows
		// the latest message instead of the first one.
		setIntent(intent);
		bindData();
		bindListeners();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_push_confirm:
				// For the -1 type, confirm opens MainActivity in a fresh task with the old back
				// stack cleared, then closes this dialog. Any other type just closes this dialog.
				if ("-1".equals(pushModel.getType())) {
					Intent intent = new Intent(this, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				} else {
					finish();
				}
				break;
			case R.id.tv_push_cancel:
				finish();
				break;
			default:
				break;
		}
	}
}
