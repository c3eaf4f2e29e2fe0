/*
 * Checks the new-task tab when the pager shows page 0 and the other task tab for any later page,
 * mirroring ShopTaskCheckListener so that swiping and tapping agree.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.support.v4.view.ViewPager;

import com.zenvirix.woyaojiu.R;

class ShopTaskPageListener implements ViewPager.OnPageChangeListener {

    final ShopTaskActivity activity;

    ShopTaskPageListener(ShopTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

        switch (arg0) {
            case 0:
                activity.tabGroup.check(R.id.rb_shop_task_new);
                break;

            // Page 1 and any higher index all map to the second tab.
            default:
                activity.tabGroup.check(R.id.rb_shop_task_get);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
