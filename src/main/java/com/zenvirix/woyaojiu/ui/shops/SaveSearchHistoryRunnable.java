/*
 * Removes the keyword at position in activity.keywords from the stored history for the intent's
 * "type" extra. It then posts what 3 with the position in arg1, so the handler can drop the same
 * row. The element is cast to String, so keywords must hold strings.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.os.Message;

import com.zenvirix.woyaojiu.database.SearchHistoryDao;

class SaveSearchHistoryRunnable implements Runnable {
    final ShopsSearchGoodsActivity activity;
    final int position;

    SaveSearchHistoryRunnable(ShopsSearchGoodsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        SearchHistoryDao.getInstance(activity.getPageContext()).deleteSearchHistory((String) activity.keywords.get(position), activity.getIntent().getStringExtra("type"));
        Message msg = activity.obtainHandlerMessage();
        msg.what = 3;
        msg.arg1 = position;
        activity.sendHandlerMessage(msg);
    }
}
