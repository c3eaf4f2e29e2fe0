package com.albetia.hhbaseutils.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.base.BaseShareActivity;

import java.util.HashMap;

/**
 * A page that shares through ShareManager. WeChat share results, which come back as local
 * broadcasts, go to onShareResult.
 */
public abstract class HHShareActivity extends HHBaseImageActivity {

    /** Told which item of the share panel was chosen. */
    public interface ShareActionListener {
        void onShareItemClick(int itemId);
    }

    private final BroadcastReceiver shareResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_share_success".equals(action)) {
                onShareResult(0, 0);
            } else if ("action_share_failed".equals(action)) {
                onShareResult(0, 1);
            } else if ("action_share_cancel".equals(action)) {
                onShareResult(0, 2);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_share_success");
        filter.addAction("action_share_failed");
        filter.addAction("action_share_cancel");
        LocalBroadcastManager.getInstance(this).registerReceiver(shareResultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shareResultReceiver);
        super.onDestroy();
    }

    /**
     * A share result.
     *
     * @param platform 0 WeChat
     * @param result   0 success, 1 failure, 2 cancelled
     */
    protected void onShareResult(int platform, int result) {
    }

    /** Opens the full-screen share page (WeChat, Moments, QQ or Qzone) for the model. */
    public void showShare(HHShareModel model) {
        startActivity(new Intent(this, BaseShareActivity.class).putExtra("model", model));
    }

    /** Shows a share panel of the given items; the chosen item goes to the listener. */
    public void showShareDialog(HHShareModel model, HashMap<Integer, HHShareItemInfo> items,
                                ShareActionListener listener, boolean needOriginItems) {
        ShareManager.getInstance().showEx(this, model, items, listener, needOriginItems);
    }

    /** Shares to a platform: 0 WeChat, 1 WeChat moments, 2 QQ, 3 Weibo. */
    public void doShare(int itemId, HHShareModel model) {
        ShareManager.getInstance().shareTo(this, itemId, model);
    }

    @Override
    public void processHandlerMsg(Message msg) {
    }
}
