/*
 * Click handler that puts the points change record page back into the LOADING state, serving as
 * the retry action after a failed load.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class PointsRecordRetryListener implements View.OnClickListener {
    final PointsChangeRecordListActivity activity;

    PointsRecordRetryListener(PointsChangeRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
