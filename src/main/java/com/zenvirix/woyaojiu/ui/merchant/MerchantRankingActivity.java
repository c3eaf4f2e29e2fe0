/*
 * Two-tab ranking screen: initValues builds two MerchantRankingListFragment instances, each with
 * its own "mark" argument, and puts them in a ViewPager titled from hh_merchant_ranking_tab.
 * initListeners gives the pager a page-change listener and the RadioGroup a check listener, and
 * both receive this activity. No handler messages are acted on.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.CommonPSTAdapter;
import com.zenvirix.woyaojiu.fragment.centershop.MerchantRankingListFragment;

import java.util.ArrayList;
import java.util.List;

public class MerchantRankingActivity extends HHBaseActivity {

    RadioGroup tabGroup;
    ViewPager viewPager;

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new MerchantRankingPageListener(this));
        tabGroup.setOnCheckedChangeListener(new MerchantRankingCheckListener(this));
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.zenvirix_phb);
        List<Fragment> fragments = new ArrayList<>();
        // The loop index becomes the mark through "" + i, so the first page gets "0" and the
        // second gets "1".
        for (int i = 0; i < 2; i++) {
            Fragment fragment = new MerchantRankingListFragment();
            Bundle args = new Bundle();
            args.putString("mark", "" + i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        String[] titles = getResources().getStringArray(R.array.hh_merchant_ranking_tab);
        CommonPSTAdapter adapter = new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), fragments, titles);
        // With exactly two pages, an offscreen limit of 2 keeps both fragments alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_merchant_ranking, null);
        tabGroup = findView(view, R.id.rg_amr_tab);
        viewPager = findView(view, R.id.vp_amr);
        return view;
    }

    @Override
    public void processHandlerMsg(Message msg) {

    }
}
