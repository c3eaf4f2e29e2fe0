/*
 * Share tap handler for the user's shop. It builds a share model from the activity's share title,
 * content and URL, plus a bitmap decoded from an app resource. It then opens the activity's share
 * dialog with the item set from createShareItems. Item taps are answered by
 * UserShopShareItemCallback, which receives this listener and the built model.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.util.ShareModelFactory;

import java.util.HashMap;

class UserShopShareClickListener implements View.OnClickListener {

    final UserShopShareActivity activity;

    UserShopShareClickListener(UserShopShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty image address is passed, so the decoded bitmap is the only image supplied.
        String logo_address = "";
        Bitmap image = BitmapFactory.decodeResource(activity.getResources(), 2131623942);
        final HHShareModel shareModel = ShareModelFactory.createShareModel(activity.getPageContext(),
                activity.shareModel.getShare_title(), activity.shareModel.getShare_content(),
                activity.shareModel.getShare_url(), logo_address, image);
        HashMap<Integer, HHShareItemInfo> items = UserShopShareActivity.createShareItems();
        activity.showShareDialog(shareModel, items, new UserShopShareItemCallback(this, shareModel), false);
    }
}
