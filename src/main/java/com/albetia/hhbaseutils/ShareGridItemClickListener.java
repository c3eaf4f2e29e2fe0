/*
 * Handles a tap on the share grid. It closes the manager's share window, stores the tapped
 * position in ShareManager's static lastSelectedPosition, then passes that position to shareTo as
 * the platform id.
 */
package com.albetia.hhbaseutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.albetia.hhbaseutils.model.HHShareModel;

/**
 * 未使用方式分享时给分享控件添加监听，格子位置即分享平台ID
 */
class ShareGridItemClickListener implements AdapterView.OnItemClickListener {
    final ShareManager manager;
    final Activity activity;
    final HHShareModel shareModel;

    ShareGridItemClickListener(ShareManager manager, Activity activity, HHShareModel shareModel) {
        this.manager = manager;
        this.activity = activity;
        this.shareModel = shareModel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manager.shareWindow.dismiss();
        // Set before shareTo runs, so code reading it during sharing already sees this choice.
        ShareManager.lastSelectedPosition = position;
        manager.shareTo(activity, position, shareModel);
    }
}
