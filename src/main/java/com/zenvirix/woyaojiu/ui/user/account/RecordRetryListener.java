/*
 * Click handler for the withdraw record list's no-data view; clicking puts the activity back into
 * the loading state.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class RecordRetryListener implements View.OnClickListener {
    final UserWithDrawRecordListActivity activity;

    RecordRetryListener(UserWithDrawRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
