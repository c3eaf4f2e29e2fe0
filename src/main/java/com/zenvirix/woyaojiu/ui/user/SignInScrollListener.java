/*
 * Changes the sign-in header's background as the page scrolls: at the very top (y of 0) it uses
 * the shape_sign_in_head drawable, and at any other offset a solid user_theme_color fill.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.view.ObservableScrollView;

class SignInScrollListener implements ObservableScrollView.ScrollChangeListener {
    final SignInListActivity activity;

    SignInScrollListener(SignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y == 0) {
            activity.headerLayout.setBackgroundResource(R.drawable.shape_sign_in_head);
        } else {
            activity.headerLayout.setBackgroundColor(activity.getResources().getColor(R.color.user_theme_color));
        }
    }
}
