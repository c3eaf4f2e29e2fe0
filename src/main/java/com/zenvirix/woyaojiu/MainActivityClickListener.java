/*
 * Click handler for the floating middle button: opens login when logged out, otherwise selects the
 * shop tab.
 */
package com.zenvirix.woyaojiu;

import android.content.Intent;
import android.view.View;

import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

/**
 * 主界面中间按钮点击事件
 */
class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Checked on each click, so logging in later takes effect without rebuilding the listener.
        if (!UserPrefs.isLogin(activity.getPageContext())) {
            Intent intent = new Intent(activity.getPageContext(),
                    UserLoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.selectTab(2);
        }


    }
}
