package com.zenvirix.woyaojiu.base.account.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.CommonPSTAdapter;
import com.zenvirix.woyaojiu.base.account.fragment.AccountAddFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增账户类
 */
public class AccountAddActivity extends HHBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	/**
	 * 固定内容
	 */
	private List<Fragment> pageFragments;
	/**
	 * 布局里的内容
	 */
	private RadioGroup radioGroup;
	private RadioButton radioFirst, radioSecond, radioThird;
	private ViewPager viewPager;

	@Override
	public void initListeners() {
		radioFirst.setOnClickListener(this);
		radioThird.setOnClickListener(this);
		radioSecond.setOnClickListener(this);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void initValues() {
		setPageTitle(R.string.account_add_new);
		pageFragments = new ArrayList<Fragment>();
		for (int i = 0; i < 3; i++) {
			AccountAddFragment fragment = new AccountAddFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", i + 1);
			fragment.setArguments(bundle);
			pageFragments.add(fragment);
		}
		CommonPSTAdapter adapter = new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), pageFragments,
				new String[] { "1", "2", "3" });
		viewPager.setAdapter(adapter);
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_account_add, null);
		viewPager = findView(view, R.id.vp_aa);
		radioGroup = findView(view, R.id.rg_aa);
		radioFirst = findView(view, R.id.rb_aa_first);
		radioThird = findView(view, R.id.rb_aa_third);
		radioSecond = findView(view, R.id.rb_aa_second);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_aa_first:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_aa_second:
			viewPager.setCurrentItem(1);
			break;
		case R.id.rb_aa_third:
			viewPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			radioGroup.check(R.id.rb_aa_first);
			break;
		case 1:
			radioGroup.check(R.id.rb_aa_second);
			break;
		case 2:
			radioGroup.check(R.id.rb_aa_third);
			break;
		default:
			break;
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {

	}

}
