/*
 * Mirrors MerchantRankingCheckListener: when the pager settles on page 0 or 1, it checks the
 * matching income or order tab, so swipes and taps show the same selection.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.support.v4.view.ViewPager;

import com.zenvirix.woyaojiu.R;

class MerchantRankingPageListener implements ViewPager.OnPageChangeListener {

    final MerchantRankingActivity activity;

    MerchantRankingPageListener(MerchantRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // check fires the radio listener, which asks for the page already shown, so the
                // two listeners do not call each other endlessly.
                activity.tabGroup.check(R.id.rb_shop_ranking_income);
                break;
            // Pages past 1 leave the tabs unchanged.
            case 1:
                activity.tabGroup.check(R.id.rb_shop_ranking_order);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
