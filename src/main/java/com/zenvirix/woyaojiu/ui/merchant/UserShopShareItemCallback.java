/*
 * Handles taps in the shop share dialog. Item id 100 asks for storage write permission; when
 * checkPermissions returns false, it shows a ShopSharePopup below the activity's top layout. Every
 * other id goes to doShare with the model built by the click listener.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.Manifest;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.dialog.ShopSharePopup;

class UserShopShareItemCallback implements HHShareActivity.ShareActionListener {

    final UserShopShareClickListener owner;
    final HHShareModel shareModel;

    UserShopShareItemCallback(UserShopShareClickListener owner, HHShareModel shareModel) {
        this.owner = owner;
        this.shareModel = shareModel;
    }

    @Override
    public void onShareItemClick(int itemId) {
        if (100 == itemId) {
            if (!owner.activity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    owner.activity.getString(R.string.im_save_picture))) {
                // The popup is created once per activity and then reused; it is built from the
                // activity's own shareModel and shareType, not from the model held here.
                if (null == owner.activity.shareHelper) {
                    owner.activity.shareHelper = new ShopSharePopup(owner.activity.getPageContext(), owner.activity.shareModel, owner.activity.shareType);
                }
                owner.activity.shareHelper.showAsDropDown(owner.activity.getBaseTopLayout(), 0, 0);
            }
        } else {
            owner.activity.doShare(itemId, shareModel);
        }
    }
}
