/*
 * Save tap handler for the shop code image: it asks for storage write permission and saves right
 * away only when checkPermissions returns false.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.Manifest;
import android.view.View;

import com.zenvirix.woyaojiu.R;

class ShopCodeSaveClickListener implements View.OnClickListener {

    final ShopCodeActivity activity;

    ShopCodeSaveClickListener(ShopCodeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (!activity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.getString(R.string.im_save_picture))) {
            activity.saveImage();
        }
    }
}
