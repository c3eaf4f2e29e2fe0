/*
 * Builds the settings screen and routes each row's click to password changes, feedback, cache
 * clearing, about, logout, support phone or help. The password rows open their editors only when a
 * user is logged in, and the login screen otherwise. Logout goes through a confirmation dialog
 * whose confirm listener reads the logoutCallBack field, which is set just before the dialog
 * appears. initValues sets whether the logout and payment password rows show.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.util.CacheManager;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.imp.BaseCallBack;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

/**
 * 设置界面
 *
 */
public class SettingMainActivity extends HHBaseActivity implements OnClickListener {
	private TextView tv_pro_setting_paypwd, tv_pro_setting_pwd, tv_pro_setting_feedback, tv_pro_setting_cache_size;
    private TextView tv_companyAbout_number;
	private LinearLayout ll_pro_setting_cache;
	private TextView tv_pro_setting_logout;
	/**
	 * Assigned in showLogoutDialog and read by LogoutConfirmListener on confirm; it is
	 * package-private so that listener can reach it.
	 */
	BaseCallBack logoutCallBack;

	@Override
	public View initView() {
		// Every view field is looked up here, including the phone and help views declared at the
		// end of the class, so initValues and initListeners need this to have run first.
		View rootView = View.inflate(getPageContext(), R.layout.activity_setting, null);
		tv_pro_setting_paypwd = findView(rootView, R.id.tv_pro_setting_paypwd);
		tv_pro_setting_pwd = findView(rootView, R.id.tv_pro_setting_pwd);
		tv_pro_setting_feedback = findView(rootView, R.id.tv_pro_setting_feedback);
		ll_pro_setting_cache = findView(rootView, R.id.ll_pro_setting_cache);
		tv_companyAbout_number = findView(rootView, R.id.tv_companyAbout_number);
		tv_pro_setting_logout = findView(rootView, R.id.tv_pro_setting_logout);
		tv_pro_setting_cache_size = findView(rootView, R.id.tv_pro_setting_cache_size);
        tv_company_about_telphone = findView(rootView, R.id.tv_company_about_telphone);
        tv_helper = findView(rootView, R.id.tv_help);
		return rootView;
	}

	@Override
	public void initValues() {
		setPageTitle(R.string.title_setting);
		com.zenvirix.woyaojiu.util.CacheManager.getInstance().loadCacheSize(StoragePaths.baseDir, tv_pro_setting_cache_size, getPageContext());
		// Hides logout when nobody is logged in; otherwise the row keeps the visibility set in its
		// layout.
		if (!UserPrefs.isLogin(getPageContext())) {
			tv_pro_setting_logout.setVisibility(View.GONE);
		}
		// Only user types "3" and "4" see the payment password row; every other type, including a
		// null one, gets GONE.
		if ("3".equals(UserPrefs.getUserType(getPageContext()))
				|| "4".equals(UserPrefs.getUserType(getPageContext()))) {
			tv_pro_setting_paypwd.setVisibility(View.VISIBLE);
		} else {
			tv_pro_setting_paypwd.setVisibility(View.GONE);
		}
        // The number comes from the "customTel" extra. When that extra is missing, the label is
        // empty and the dial click below does nothing.
        tv_company_about_telphone.setText(getIntent().getStringExtra("customTel"));
	}

	@Override
	public void initListeners() {
		tv_pro_setting_paypwd.setOnClickListener(this);
		tv_pro_setting_pwd.setOnClickListener(this);
		tv_pro_setting_feedback.setOnClickListener(this);
		ll_pro_setting_cache.setOnClickListener(this);
		tv_companyAbout_number.setOnClickListener(this);
		tv_pro_setting_logout.setOnClickListener(this);
        tv_company_about_telphone.setOnClickListener(this);
        tv_helper.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The login-gated rows check UserPrefs.isLogin at click time, so a login finished on
		// another screen counts without reopening this one.
		switch (v.getId()) {
		// 修改支付密码
		case R.id.tv_pro_setting_paypwd:
			if (UserPrefs.isLogin(getPageContext())) {
				startActivity(new Intent(getPageContext(), PwdPaySetActivity.class));
			} else {
				startActivity(new Intent(getPageContext(), UserLoginActivity.class));
			}
			break;
		// 修改登录密码
		case R.id.tv_pro_setting_pwd:
			if (UserPrefs.isLogin(getPageContext())) {
				startActivity(new Intent(getPageContext(), PwdLoginEditActivity.class));
			} else {
				startActivity(new Intent(getPageContext(), UserLoginActivity.class));
			}
			break;
		// 意见反馈
		case R.id.tv_pro_setting_feedback:
			startActivity(new Intent(getPageContext(), FeedbackActivity.class));
			break;
		// 清除缓存
		case R.id.ll_pro_setting_cache:
			// The first cleaner also refreshes the size label; the image CacheManager runs after it on the
			// same context.
			com.zenvirix.woyaojiu.util.CacheManager.getInstance().clearCache(StoragePaths.baseDir,tv_pro_setting_cache_size,getPageContext(),true);
			com.zenvirix.woyaojiu.image.CacheManager.getInstance().clean(getPageContext());
			break;
		// 关于我们
		case R.id.tv_companyAbout_number:
			startActivity(new Intent(getPageContext(), AboutUsActivity.class));
			break;
		// 退出登录
		case R.id.tv_pro_setting_logout:
			showLogoutDialog();
			break;
        case R.id.tv_company_about_telphone:
            // Dials only if the trimmed label is not empty, so a blank number is ignored.
            if(!TextUtils.isEmpty(tv_company_about_telphone.getText().toString().trim())){
                dialPhone(tv_company_about_telphone.getText().toString().trim());
            }
            break;
        case R.id.tv_help:
            // Opens the help page in the web view screen, passing a title, the help flag and
            // helper id "14" as extras.
            Intent intent = new Intent(getPageContext(), WebViewHelperActivity.class);
            intent.putExtra("title", getString(R.string.help));
            intent.putExtra("help", true);
            intent.putExtra("helper_id","14");
            startActivity(intent);
            break;

        }
	}

	private void showLogoutDialog() {
		// The callback is created before the dialog, so it is already set when the confirm
		// listener runs.
		logoutCallBack = new LogoutCallBack(this);
		DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.are_you_sure_to_logout), new LogoutConfirmListener(this), new LogoutCancelListener(this), true);
	}

	/**
	 * Only arg1 == 0 does anything: it cancels all of this app's notifications, restarts the main
	 * screen in a fresh task, then deletes the local login. Any other value is ignored.
	 */
	@Override
	public void processHandlerMsg(Message msg) {
		// 0：退出登录成功
		if (msg.arg1 == 0) {
			((NotificationManager) getPageContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
			// 提示退出成功
			ToastUtil.getInstance().showToast(getPageContext(), R.string.logout_success);
			// 跳转到主页面
			Intent intent = new Intent(getPageContext(), MainActivity.class);
			// 清空栈中的activity
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			// 从本地删除信息
			UserPrefs.logout(getPageContext());
		}
	}
    /**
     * Declared after the methods but assigned in initView like the other views; tv_helper is bound
     * to the tv_help id.
     */
    private TextView tv_company_about_telphone,tv_helper;
      /**
       * ACTION_DIAL opens the dialer with the number filled in but does not place the call;
       * "12345" becomes the URI "tel:12345".
       */
      public void dialPhone(String phoneNum) {
          Intent intent = new Intent(Intent.ACTION_DIAL);
          Uri data = Uri.parse("tel:" + phoneNum);
          intent.setData(data);
          startActivity(intent);
      }
}
