/*
 * Share tap handler that builds a share model from the loaded shop code detail's title, content
 * and URL. The model gets an empty image address and no bitmap, and it is handed to the activity's
 * share UI.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.view.View;

import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.util.ShareModelFactory;

class ShopCodeShareClickListener implements View.OnClickListener {

    final ShopCodeActivity activity;

    ShopCodeShareClickListener(ShopCodeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // detail is set only by a successful ShopCodeLoadThread, and a click before then does nothing.
        if (activity.detail == null) {
            return;
        }
        HHShareModel shareModel = ShareModelFactory.createShareModel(activity.getPageContext(),
                activity.detail.getShare_title(), activity.detail.getShare_content(),
                activity.detail.getShare_url(), "", null);
        // showShare receives the built model directly; no item list or callback is supplied here.
        activity.showShare(shareModel);
    }
}
