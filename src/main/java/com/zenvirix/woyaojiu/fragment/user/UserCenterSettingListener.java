/*
 * Click handler for the settings button that opens SettingMainActivity only after the fragment's
 * check of the two external storage permissions passes.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.content.Intent;
import android.view.View;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.setting.ui.SettingMainActivity;

/**
 * Description:设置按钮点击
 */
class UserCenterSettingListener implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterSettingListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String[] perms = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        boolean isLacked = fragment.checkPermissions(perms, fragment.getResources().getString(R.string.get_write_phone_permissions));
        // A true result from checkPermissions stops the click here, so the settings screen opens
        // only when that check returns false.
        if (!isLacked) {
            Intent intent = new Intent(fragment.getPageContext(), SettingMainActivity.class);
            fragment.startActivity(intent);
        }
    }
}
