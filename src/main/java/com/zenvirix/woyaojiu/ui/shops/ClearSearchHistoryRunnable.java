/*
 * Clears the stored search history for the intent's "type" extra on a worker thread. It then posts
 * message what 2 to the activity's handler, so the UI reacts only after the database work has
 * finished.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.database.SearchHistoryDao;

class ClearSearchHistoryRunnable implements Runnable {
    final ShopsSearchGoodsActivity activity;

    ClearSearchHistoryRunnable(ShopsSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchHistoryDao.getInstance(activity.getPageContext()).clearSearchHistory(activity.getIntent().getStringExtra("type"));
        Message msg = activity.obtainHandlerMessage();
        msg.what = 2;
        activity.sendHandlerMessage(msg);
    }
}
