/*
 * Handles the confirm button of the logout dialog: closes it, clears the stored user info, then
 * starts the logout using the settings screen's logoutCallBack.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;
import com.zenvirix.woyaojiu.util.UserPrefs;

class LogoutConfirmListener implements HHDialogListener {
    final SettingMainActivity settingMainActivity;

    LogoutConfirmListener(SettingMainActivity settingMainActivity) {
        this.settingMainActivity = settingMainActivity;
    }

    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
        // 退出
        UserPrefs.clearUserInfo(settingMainActivity.getPageContext());
        // The handler is created inside the click, so it binds to the main thread's looper, and
        // whatever is posted through it runs there.
        Handler handler = new Handler();
        UserPrefs.logoutWithCallback(settingMainActivity.getPageContext(), settingMainActivity.logoutCallBack, handler);
    }
}
