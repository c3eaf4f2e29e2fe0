/*
 * Close tap handler that finishes UserShopShareActivity directly, with no confirmation and no
 * result set.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.view.View;

class UserShopShareCloseListener implements View.OnClickListener {

    final UserShopShareActivity activity;

    UserShopShareCloseListener(UserShopShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
