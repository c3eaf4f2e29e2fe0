/*
 * Turns the selection in the feedback type radio group into the activity's feedbackType string, so
 * a later submit sends whichever type was chosen last.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import com.zenvirix.woyaojiu.base.setting.view.MyRadioGroup;

class FeedbackCheckChangeListener implements MyRadioGroup.OnCheckedChangeListener {
    final FeedbackActivity feedbackActivity;

    FeedbackCheckChangeListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    /**
     * Checks the new id against the four type buttons in turn; checking the third button, for
     * example, stores "3". An id that matches none of them keeps the previous value.
     */
    public void onCheckedIdChanged(MyRadioGroup group, int checkedId) {
        if (feedbackActivity.typeOneButton.getId() == checkedId) {
            feedbackActivity.feedbackType = "1";
        } else if (feedbackActivity.typeTwoButton.getId() == checkedId) {
            feedbackActivity.feedbackType = "2";
        } else if (feedbackActivity.typeThreeButton.getId() == checkedId) {
            feedbackActivity.feedbackType = "3";
        } else if (feedbackActivity.typeFourButton.getId() == checkedId) {
            feedbackActivity.feedbackType = "4";
        }
    }
}
