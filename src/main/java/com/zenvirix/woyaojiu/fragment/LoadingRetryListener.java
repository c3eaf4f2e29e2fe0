/*
 * Retry action for the "no data" screen: a click moves the fragment back to the LOADING state.
 */
package com.zenvirix.woyaojiu.fragment;

import android.view.View;

import com.albetia.hhbaseutils.model.HHLoadState;

class LoadingRetryListener implements View.OnClickListener {
    final MainFragment fragment;

    LoadingRetryListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.changeLoadState(HHLoadState.LOADING);
    }
}
