/*
 * Sends a click on whatever view it is attached to straight to the feedback screen's submit
 * routine.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity feedbackActivity;

    FeedbackClickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    public void onClick(View v) {
        feedbackActivity.submitFeedback();
    }
}
