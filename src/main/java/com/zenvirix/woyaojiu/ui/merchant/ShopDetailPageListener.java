/*
 * Checks the shop detail radio tab that matches the page the pager lands on, keeping tabs and
 * pages aligned with ShopDetailCheckListener.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.support.v4.view.ViewPager;

import com.zenvirix.woyaojiu.R;

class ShopDetailPageListener implements ViewPager.OnPageChangeListener {

    final ShopDetailActivity activity;

    ShopDetailPageListener(ShopDetailActivity activity) {
        this.activity = activity;
    }
    public void onPageScrollStateChanged(int arg0)
    {

    }


    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }


    public void onPageSelected(int arg0)
    {
        switch (arg0)
        {
            case 0:
                activity.tabGroup.check(R.id.rb_shop_detail_shop);
                break;

            // Every page other than 0 maps to the shop info tab, matching the check listener's
            // else branch, which sends other ids to page 1.
            default:
                activity.tabGroup.check(R.id.rb_shop_detail_shop_info);
                break;
        }
    }
}
