/*
 * Handles a click by calling finish() on the BaseShareActivity given at construction, closing that
 * screen.
 */
package com.zenvirix.woyaojiu.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseShareActivity activity;
    FinishClickListener(BaseShareActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
