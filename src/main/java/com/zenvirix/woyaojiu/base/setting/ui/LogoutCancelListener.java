/*
 * Handles the cancel button of the logout confirmation dialog by closing it, leaving the stored
 * login untouched.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class LogoutCancelListener implements HHDialogListener {
    final SettingMainActivity settingMainActivity;

    LogoutCancelListener(SettingMainActivity settingMainActivity) {
        this.settingMainActivity = settingMainActivity;
    }

    public void onClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
