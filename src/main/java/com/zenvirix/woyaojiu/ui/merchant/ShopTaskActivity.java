/*
 * Shows two promotion task lists in a ViewPager, with a RadioGroup as the tabs. setupPages runs
 * from initValues and creates ShopTaskListFragment pages with type "1" and "2", titled from the
 * shoptask_type array. initListeners hands this activity to a page-change listener and a
 * checked-change listener.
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
import com.zenvirix.woyaojiu.fragment.centershop.ShopTaskListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家推广任务
 */
public class ShopTaskActivity extends HHBaseActivity {

	/** 选项卡单选组 */
	RadioGroup tabGroup;
	/** 两个列表切换的选项卡 */
	ViewPager viewPager;

	/** 初始化界面fragment */
	private void setupPages() {

		List<Fragment> fragments = new ArrayList<Fragment>();
		// The page count is fixed at two; the loop index becomes the type argument.
		for (int i = 1; i <= 2; i++) {
			Fragment fragment = new ShopTaskListFragment();
			Bundle args = new Bundle();
			args.putString("type", "" + i);
			fragment.setArguments(args);
			fragments.add(fragment);
		}
		String[] titles = getResources().getStringArray(R.array.shoptask_type);
		CommonPSTAdapter adapter = new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), fragments, titles);
		// Two matches the page count, so neither list is destroyed when switching.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void initValues() {
		setPageTitle(R.string.promoting_task);
		setupPages();
	}

	@Override
	public View initView() {
		View inflate = View.inflate(getPageContext(), R.layout.activity_shoptask, null);
		tabGroup = findView(inflate, R.id.rg_stl_tab);
		viewPager = findView(inflate, R.id.vp_stl_content);
		return inflate;
	}

	@Override
	public void processHandlerMsg(Message msg) {
	}

	@Override
	public void initListeners() {

		// Both listeners get this activity, whose tabGroup and viewPager fields are
		// package-visible.
		viewPager.setOnPageChangeListener(new ShopTaskPageListener(this));
		tabGroup.setOnCheckedChangeListener(new ShopTaskCheckListener(this));
	}
}
