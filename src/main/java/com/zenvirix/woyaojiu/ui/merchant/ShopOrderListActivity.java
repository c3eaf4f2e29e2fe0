/*
 * Builds one order-list fragment per title in the order_type array and shows them in a ViewPager
 * under a tab strip, opening on the tab given by the position extra. Each fragment gets the
 * current user id, an order state derived from its tab index and a flag marking the list as the
 * merchant's orders.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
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
 * 商家订单列表，根据分类拉取对应订单
 */
public class ShopOrderListActivity extends HHBaseActivity {
	/** 订单列表tab */
	private PagerSlidingTabStrip tabStrip;
	/** 订单列表切换的选项卡 */
	private ViewPager viewPager;

	@Override
	public void initValues() {
		setPageTitle(R.string.shopper_order_manager);
		setupPages();
	}

	/** 初始化界面fragment */
	private void setupPages() {

		String[] titles = getResources().getStringArray(R.array.order_type);
		List<Fragment> fragments = new ArrayList<Fragment>();
		for (int i = 0; i < titles.length; i++) {
			Fragment fragment = new UserOrderListFragment();
			Bundle args = new Bundle();
			if(0 == i) {
				// Tab index maps to order_state: 0 sends "-1", 5 sends "8", every other index
				// sends itself, so index 3 sends "3".
				args.putString("order_state", "-1");
			}else 	if(5 != i) {
				args.putString("order_state", ""+i);
			}else {
				//索引为5时状态为8
				args.putString("order_state", "8");
			}
			args.putString("user_id", UserPrefs.getUserId(getPageContext()));
			//区分是商家订单
			args.putBoolean("isShoper",true);
			fragment.setArguments(args);
			fragments.add(fragment);
		}
		
		CommonPSTAdapter adapter = new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), fragments, titles);
		// The limit equals the tab count, so every order page stays alive while switching tabs.
		viewPager.setOffscreenPageLimit(titles.length);
		viewPager.setAdapter(adapter);
		// 10 dp converted to pixels for the current screen density.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		// 设置page间间距
		viewPager.setPageMargin(pageMargin);

		// 绑定tab和viewpager
		tabStrip.setViewPager(viewPager);
		tabStrip.setUnderlineColorResource(R.color.theme_color);
		tabStrip.setIndicatorHeight(DensityUtils.dip2px(getPageContext(), 2));
		// Height 0 hides the full-width underline, leaving only the 2 dp indicator in the theme
		// color.
		tabStrip.setUnderlineHeight(0);
		tabStrip.setIndicatorColorResource(R.color.theme_color);
		tabStrip.setTextColorResource(R.color.text_common_3);
		tabStrip.setSelectedTextColorResource(R.color.theme_text_color);
		tabStrip.setBackgroundResource(R.color.white);
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(0xffffffff);
		// Falls back to the first tab when no position extra is given; set after the pager and
		// strip are linked.
		viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
	}

	@Override
	public View initView() {
		View inflate = View.inflate(getPageContext(), R.layout.activity_shoporderlist, null);
		//订单选项卡
		tabStrip = findView(inflate, R.id.pst_us_option);
		viewPager = findView(inflate, R.id.vp_us_content);
		return inflate;
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void processHandlerMsg(Message msg) {

	}

}
