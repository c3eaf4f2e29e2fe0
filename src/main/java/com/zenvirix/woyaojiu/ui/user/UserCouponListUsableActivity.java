/*
 * Lets the user pick one coupon for an order and returns it to the caller. The base list activity
 * loads pages of 30 through getListDataInThread, passing the order_amount and order_source extras
 * from the launching intent. A row tap returns that coupon under the extra "model" with RESULT_OK.
 * The title-bar text instead returns a placeholder coupon with id "0" and amount "0.00", which
 * stands for using no coupon.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.UserCouponListAdapter;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.UserCouponModel;

import java.util.List;

public class UserCouponListUsableActivity extends HHBaseRefreshListViewActivity<UserCouponModel>
		implements AdapterViewClickListener, View.OnClickListener {

	@Override
	protected BaseAdapter createAdapter(List<UserCouponModel> list) {
		// The adapter reports clicks back to this activity through adapterViewClick, which ignores
		// them; selection happens through onItemClicked.
		return new UserCouponListAdapter(getPageContext(), list, "5", this);
	}

	@Override
	protected List<UserCouponModel> getListDataInThread(int pageIndex) {
		// pageIndex comes from the base class. If the caller did not supply the amount or source
		// extras, null values are passed on to the URL builder.
		return ModelParser.parseList(UserCouponModel.class, ShopCarUrls.couponListUrl(UserPrefs.getUserId(getPageContext()),
				getIntent().getStringExtra("order_amount"), getIntent().getStringExtra("order_source"), pageIndex));
	}

	@Override
	protected void onItemClicked(int position) {
		// The position indexes the base class's accumulated page data.
		UserCouponModel model = getPageDataList().get(position);
		Intent intent = new Intent();
		intent.putExtra("model", model);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected int getPageSize() {
		return 30;
	}

	@Override
	public void adapterViewClick(int position, View v) {

	}

	@Override
	public void initValues() {
		// The base setup runs first, and then the title bar's text slot is turned into the
		// no-coupon button.
		super.initValues();
		DefaultTopViewManager titleBar = getTopManager();
		titleBar.getMoreTextView().setTextColor(ContextCompat.getColor(getPageContext(), R.color.text_black));
		titleBar.getMoreTextView().setTextSize(12);
		titleBar.getMoreTextView().setText(R.string.no_coupon_to_used);
		titleBar.getMoreLayout().setOnClickListener(this);
	}

	@Override
	protected void initPageParams() {
		setPageTitle(R.string.coupon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_cl_rightLayout:
			Intent intent = new Intent();
			UserCouponModel model = new UserCouponModel();
			// The caller gets the same "model" extra whether a coupon was chosen or not, so it can
			// tell the two cases apart only by the id "0".
			model.setCoupon_id("0");
			model.setCoupon_amount("0.00");
			intent.putExtra("model", model);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		// Dismissing first closes any progress dialog before the base class handles the message.
		super.processHandlerMsg(msg);
		switch (msg.what) {
		case 100:
			int arg1 = msg.arg1;
			if (arg1 == -1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.no_net_work);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			}
			break;
		}
	}

}
