/*
 * Finishes a logout that started on the settings screen: it shows the success toast and restarts
 * the main screen.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.content.Intent;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.BaseCallBack;

class LogoutCallBack implements BaseCallBack {
    final SettingMainActivity settingMainActivity;

    LogoutCallBack(SettingMainActivity settingMainActivity) {
        this.settingMainActivity = settingMainActivity;
    }

    /**
     * obj is not used; only the fact that the callback was called matters here.
     */
    public void callBack(Object obj) {
        ToastUtil.getInstance().showToast(settingMainActivity.getPageContext(), R.string.logout_success);
        // 跳转到主页面
        Intent intent = new Intent(settingMainActivity.getPageContext(), MainActivity.class);
        // 清空栈中的activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With NEW_TASK plus CLEAR_TASK, back cannot return to the settings screen or anything
        // opened while logged in.
        settingMainActivity.startActivity(intent);
    }
}
