/*
 * Fetches one page of wallet records on a worker thread and hands the result to
 * AccountWalletActivity through its handler.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.account.AccountApi;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.user.AccountWalletListModel;

class WalletDataLoader implements Runnable {
    final AccountWalletActivity activity;

    WalletDataLoader(AccountWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result;
        // Type 0 sends an empty mark and type 1 forwards the mark intent extra; pageIndex is read
        // when the thread runs, not when it was started.
        if (activity.type == 0)
            result = AccountApi.getAccountChangeRecordList(UserPrefs.getUserId(activity.getPageContext()), activity.pageIndex, "");
        else
            result = AccountApi.getAccountChangeRecordList(UserPrefs.getUserId(activity.getPageContext()), activity.pageIndex
                    , activity.getIntent().getStringExtra("mark"));
        int responseCode = JsonParser.getCode(result);
        // Code 100 means success: the model and pageSize are stored on the activity before message
        // 0 is posted, so showWalletData sees them. Any other code is posted as the message's
        // what.
        if (responseCode == 100) {
            activity.walletModel = ModelParser.parseModel(AccountWalletListModel.class, result);
            // A missing record list counts as 0, which turns off paging.
            activity.pageSize = activity.walletModel.getRecord_list() == null ? 0 : activity.walletModel.getRecord_list().size();
            MessageUtils.sendMessageWithArg(activity.getHandler(), 0, responseCode, "");
        } else MessageUtils.sendMessage(activity.getHandler(), responseCode, "");

    }
}
