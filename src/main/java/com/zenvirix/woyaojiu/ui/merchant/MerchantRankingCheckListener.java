/*
 * Keeps the ranking pager in step with its radio tabs: checking the income tab shows page 0, and
 * checking the order tab shows page 1.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.widget.RadioGroup;

import com.zenvirix.woyaojiu.R;

class MerchantRankingCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MerchantRankingActivity activity;

    MerchantRankingCheckListener(MerchantRankingActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_shop_ranking_income:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_shop_ranking_order:
                activity.viewPager.setCurrentItem(1);
                // Any other checked id, such as -1 when the group is cleared, leaves the pager
                // where it is.
                break;
        }
    }
}
