/*
 * Reads the stored keywords for the intent's "type" extra into activity.keywords on a worker
 * thread. It then posts empty message 0 so the handler can display them.
 */
package com.zenvirix.woyaojiu.ui.shops;

import com.zenvirix.woyaojiu.database.SearchHistoryDao;

class LoadSearchHistoryRunnable implements Runnable {
    final ShopsSearchGoodsActivity activity;

    LoadSearchHistoryRunnable(ShopsSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String type = activity.getIntent().getStringExtra("type");
        activity.keywords = SearchHistoryDao.getInstance(activity.getPageContext()).querySearchHistory(type);
        activity.sendEmptyHandlerMessage(0);
    }
}
