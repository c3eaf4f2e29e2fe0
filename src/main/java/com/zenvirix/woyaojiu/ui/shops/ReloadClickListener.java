/*
 * A click listener for the reload control. It only switches the activity to the LOADING state, and
 * whatever the activity does for that state decides what is fetched.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class ReloadClickListener implements View.OnClickListener {
    final ShopsGoodsListActivity activity;

    ReloadClickListener(ShopsGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeLoadState(HHLoadState.LOADING);
    }
}
