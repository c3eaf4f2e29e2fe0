/*
 * Selects pager page 0 when the new-task tab is checked, and page 1 for any other checked id,
 * including the other task tab.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.R;

class ShopTaskCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ShopTaskActivity activity;

    ShopTaskCheckListener(ShopTaskActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        if (arg1 == R.id.rb_shop_task_new) {
            activity.viewPager.setCurrentItem(0);
        } else {
            activity.viewPager.setCurrentItem(1);
        }
    }
}
