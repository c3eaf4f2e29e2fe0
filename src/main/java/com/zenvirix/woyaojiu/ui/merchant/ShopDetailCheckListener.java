/*
 * Moves the shop detail pager to match the radio tabs: the shop tab selects page 0, and every
 * other checked id selects page 1.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.R;

class ShopDetailCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ShopDetailActivity activity;

    ShopDetailCheckListener(ShopDetailActivity a) {
        activity = a;
    }

    public void onCheckedChanged(RadioGroup arg0, int arg1)
    {
        if (arg1==R.id.rb_shop_detail_shop)
        {
            activity.viewPager.setCurrentItem(0);
        }
        else
        {
            // This else also catches -1 from a cleared group, which still jumps to page 1.
            activity.viewPager.setCurrentItem(1);
        }
    }
}
