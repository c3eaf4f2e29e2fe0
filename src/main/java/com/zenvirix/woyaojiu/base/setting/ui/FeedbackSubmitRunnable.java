/*
 * Posts one feedback entry and hands the result back to the feedback screen as a handler message
 * with what 0. Contact info, type and image paths are read from the activity when it runs, not
 * when it is built, so later edits to those fields are sent.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.data.ClientReporter;
import com.zenvirix.woyaojiu.util.UserPrefs;

class FeedbackSubmitRunnable implements Runnable {
    final String content;
    final FeedbackActivity feedbackActivity;

    FeedbackSubmitRunnable(FeedbackActivity feedbackActivity, String content) {
        this.feedbackActivity = feedbackActivity;
        this.content = content;
    }

    public void run() {
        String userId = UserPrefs.getUserId(feedbackActivity.getPageContext());
        String json = ClientReporter.addFeedback(content, feedbackActivity.contactInfo, feedbackActivity.feedbackType, userId, feedbackActivity.imagePaths);
        int code = JsonParser.getCode(json);
        String text = null;
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = code;
        // The "msg" text is read only when the code is not -1; otherwise obj stays null and only
        // arg1 carries the result.
        if (code != -1) {
            text = JsonParser.getStringOrEmpty(json, "msg");
            msg.obj = text;
        }
        feedbackActivity.sendHandlerMessage(msg);
    }
}
