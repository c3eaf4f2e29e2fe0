/*
 * Handles a tap on an entry of the item-list share window: it closes the window, records the
 * tapped position in ShareManager.lastSelectedPosition, then sends ids up to 3 to
 * ShareManager.shareTo and any larger id to the caller's listener.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.albetia.hhbaseutils.ui.HHShareActivity;

import java.util.List;

/**
 * 已自定义的方式分享时给分享控件添加监听
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareManager manager;
    final List items;
    final Activity activity;
    final HHShareModel shareModel;
    final HHShareActivity.ShareActionListener callback;

    ShareItemClickListener(ShareManager manager, List items, Activity activity, HHShareModel shareModel, HHShareActivity.ShareActionListener callback) {
        this.manager = manager;
        this.items = items;
        this.activity = activity;
        this.shareModel = shareModel;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manager.exShareWindow.dismiss();
        ShareManager.lastSelectedPosition = position;
        // position indexes the same sorted list the adapter displays, so the entry read here
        // matches the tapped cell.
        HHShareItemInfo item = (HHShareItemInfo) items.get(position);
        if (item.getId() <= 3) {
            manager.shareTo(activity, item.getId(), shareModel);
        } else if (callback != null) {
            callback.onShareItemClick(item.getId());
        }
    }
}
