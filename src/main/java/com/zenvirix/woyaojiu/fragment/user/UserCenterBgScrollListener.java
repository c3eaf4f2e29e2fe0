/*
 * Scroll listener that switches the user center title bar between two looks. Once the page has
 * scrolled, the bar gets a white background, grey title text and the alternative unread and
 * settings icons. Back at the top, it restores the original background drawable, white text and
 * the normal icons. The fragment's hasUnreadIcon flag records which look is active, so the view
 * updates run once per transition and not on every scroll event.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;

import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.zenvirix.woyaojiu.R;

class UserCenterBgScrollListener implements NestedScrollView.OnScrollChangeListener {
    final UserCenterFragmentBg fragment;

    UserCenterBgScrollListener(UserCenterFragmentBg fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Reads the view's current offset rather than the scrollY argument; any positive value
        // counts as scrolled, and only exactly 0 restores the top look.
        if (v.getScrollY() > 0) {
            //有滑动
            if (!fragment.hasUnreadIcon) {
                fragment.hasUnreadIcon = true;
                DefaultTopViewManager titleBar = fragment.getTopManager();
                fragment.unreadCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_bg_unread_click, 0, 0, 0);
                titleBar.getMoreTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_bg_setting_click, 0, 0, 0);
                titleBar.getTitleTextView().setTextColor(ContextCompat.getColor(fragment.getPageContext(), R.color.grey_66));
                titleBar.setBackground(R.color.white);
            }
        } else {
            //没滑动的时候
            if (fragment.hasUnreadIcon) {
                fragment.hasUnreadIcon = false;
                DefaultTopViewManager titleBar = fragment.getTopManager();
                fragment.unreadCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_bg_unread, 0, 0, 0);
                titleBar.getMoreTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_bg_setting, 0, 0, 0);
                titleBar.getTitleTextView().setTextColor(ContextCompat.getColor(fragment.getPageContext(), R.color.white));
                titleBar.setBackground(R.drawable.user_center_top_bg);
            }
        }
    }
}
