/*
 * Builds the order tabs: one UserOrderListFragment per title in the order_type array, each given
 * its order state, the stored user id and a false isShoper flag. The fragments go into a pager
 * wired to the tab strip. The intent's position extra picks the opening tab, defaulting to 0.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.albetia.hhbaseutils.view.PagerSlidingTabStrip;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.CommonPSTAdapter;
import com.zenvirix.woyaojiu.fragment.user.UserOrderListFragment;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单:全部、待付款、待发货、待收货、待评价、售后六个标签,"position"选择打开的标签
 */
public class UserOrderListActivity extends HHBaseActivity {
    /** 各标签对应的订单状态 */
    private static final String[] ORDER_STATES = {"-1", "1", "2", "3", "4", "8"};

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_order_list, null);
        tabStrip = findView(view, R.id.pst_user_order_list);
        viewPager = findView(view, R.id.vp_user_order_list);
        return view;
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.missing_user_order_title);
        String[] titles = getResources().getStringArray(R.array.order_type);
        List<Fragment> fragments = new ArrayList<>();
        // Titles and ORDER_STATES are matched by index, with the i-th title getting
        // ORDER_STATES[i]. The array resource must therefore hold at most six entries, or this
        // loop throws.
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = new UserOrderListFragment();
            Bundle args = new Bundle();
            args.putString("order_state", ORDER_STATES[i]);
            args.putString("user_id", UserPrefs.getUserId(getPageContext()));
            args.putBoolean("isShoper", false);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // A limit equal to the tab count keeps every fragment alive while switching tabs, so the
        // lists are not rebuilt.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), fragments, titles));
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorHeight(DensityUtils.dip2px(getPageContext(), 2));
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorColorResource(R.color.theme_color);
        tabStrip.setTextColorResource(R.color.text_common_3);
        tabStrip.setSelectedTextColorResource(R.color.theme_text_color);
        tabStrip.setShouldExpand(true);
        // Runs after the strip is attached, so the strip follows this selection; ViewPager clamps
        // an out-of-range position to a valid tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void processHandlerMsg(Message msg) {
    }
}
