/*
 * Hosts three coupon-list fragments in a swipeable pager under a tab strip, and keeps the tab
 * titles showing a count for each coupon state. The fragments are built in setupViewPager, each
 * with a state of "1" to "3" and the user id. onResume, and a RESULT_OK return with request code
 * 2, start LoadCouponNumTask. When message 1 arrives, updateTabTitles formats the three counts
 * from couponNum, which this class reads but never assigns. A RESULT_OK return with request code 0
 * refreshes only the first fragment.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.albetia.hhbaseutils.view.PagerSlidingTabStrip;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.CommonPSTAdapter;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.fragment.user.UserCouponListFragment;
import com.zenvirix.woyaojiu.model.user.UserCouponNumModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券首页
 */

public class UserCouponListActivity extends HHBaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private List<Fragment> fragments;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Read by updateTabTitles when message 1 arrives. This class never sets it.
	 */
	UserCouponNumModel couponNum;

	@Override
	public void initListeners() {
	}

	@Override
	public void initValues() {
		setPageTitle(R.string.coupon);
		// The pager gets its adapter before setupTabStrip calls setViewPager, so the strip can
		// build its tabs from that adapter.
		setupViewPager();
		setupTabStrip();
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.acty_user_coupon_list, null);
		viewPager = findView(view, R.id.vp_user_acty_user_coupon);
		tabStrip = findView(view, R.id.pstv_acty_user_coupon);
		return view;
	}

	/**
	 * 初始化tabsStrip
	 */
	private void setupTabStrip() {
		tabStrip.setViewPager(viewPager);
		tabStrip.setUnderlineColorResource(R.color.orange_bg);
		tabStrip.setIndicatorHeight(DensityUtils.dip2px(getPageContext(), 2));
		tabStrip.setUnderlineHeight(0);
		tabStrip.setIndicatorColorResource(R.color.orange_bg);
		tabStrip.setDividerColor(getResources().getColor(R.color.lucency));
		tabStrip.setTextColorResource(R.color.text_default_color);
		tabStrip.setSelectedTextColorResource(R.color.text_black);
		tabStrip.setShouldExpand(true);
	}

	/**
	 * 初始化viewPager
	 */
	private void setupViewPager() {
		fragments = new ArrayList<Fragment>();
		String[] userCouponTag = getResources().getStringArray(R.array.user_coupon_tag_array);
		// The loop runs for i = 1, 2, 3, giving three fragments with state "1", "2" and "3". They
		// pair by index with the titles in userCouponTag and with tab indexes 0 to 2 in
		// updateTabTitles.
		for (int i = 1; i < 4; i++) {
			Fragment fragment = new UserCouponListFragment();
			Bundle bundle = new Bundle();
			bundle.putString("state", "" + i);
			bundle.putString("user_id", UserPrefs.getUserId(getPageContext()));
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
		CommonPSTAdapter adapter = new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), fragments,
				userCouponTag);
		// The limit equals the number of titles, so with three titles every fragment stays loaded
		// while the user swipes between tabs.
		viewPager.setOffscreenPageLimit(userCouponTag.length);
		viewPager.setAdapter(adapter);
		viewPager.setPageMargin(DensityUtils.dip2px(getPageContext(), 10));
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 1:
			updateTabTitles();
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}


	private void updateTabTitles() {
		// Each title is a format string filled with one count. The tab order must match the
		// fragment order built in setupViewPager.
		String usable = String.format(getString(R.string.usable_coupon), couponNum.getNot_use_count());
		String hasUsed = String.format(getString(R.string.has_used), couponNum.getUsed_count());
		String Expired = String.format(getString(R.string.expired), couponNum.getExpired_count());
		tabStrip.setTabText(0, usable);
		tabStrip.setTabText(1, hasUsed);
		tabStrip.setTabText(2, Expired);
	}

	public void loadCouponNum() {
		String userId = UserPrefs.getUserId(getPageContext());
		new Thread(new LoadCouponNumTask(this, userId)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				// The cast holds because setupViewPager puts only UserCouponListFragment instances
				// into fragments.
				UserCouponListFragment fragment = (UserCouponListFragment) fragments.get(0);
				fragment.onRefresh();
				break;
			case 2:
				loadCouponNum();
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first show and on every return to this screen, so the counts are refetched
		// each time.
		loadCouponNum();
	}
}
