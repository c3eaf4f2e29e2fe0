/*
 * Lists coupons the user can claim, paged 30 at a time by the base refresh-list activity.
 * createAdapter keeps a reference to the adapter's list and to the adapter itself.
 * adapterViewClick can then look up a coupon by position. A claim starts only for coupons whose
 * is_receive is "0", and only for a signed-in user; otherwise the login screen opens.
 * ReceiveCouponTask reports back through processHandlerMsg: message 0 shows the server text and
 * redraws the list, and message 100 shows an error.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.UserCouponListAdapter;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.UserCouponModel;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

import java.util.List;

/**
 * 领取优惠券
 */
public class UserGradCouponListActivity extends HHBaseRefreshListViewActivity implements AdapterViewClickListener {
	/**
	 * Set in createAdapter; processHandlerMsg uses it to redraw after a claim.
	 */
	private UserCouponListAdapter couponAdapter;
	/**
	 * The same list object that is handed to the adapter, so positions from adapter callbacks
	 * index it directly.
	 */
	List<UserCouponModel> couponList;

	@Override
	public void adapterViewClick(final int position, View v) {
		// Only "0" can be claimed. Any other value, including null, is ignored because
		// "0".equals(null) is false.
		if ("0".equals(couponList.get(position).getIs_receive())) {
			if (UserPrefs.isLogin(getPageContext())) {
				receiveCoupon(couponList.get(position).getCoupon_id(), position);
			} else {
				// No claim is queued, so after signing in the user has to tap the coupon again.
				startActivity(new Intent(getPageContext(), UserLoginActivity.class));
			}

		}
	}

	@Override
	protected List getListDataInThread(int pageIndex) {
		// The fetched page is returned; couponList is the adapter's full list, which adapterViewClick
		// indexes by position.
		return ModelParser.parseList(UserCouponModel.class, ServerApi.getCouponInfo(UserPrefs.getUserId(getPageContext()), pageIndex));

	}

	@Override
	protected void initPageParams() {
		setPageTitle(R.string.coupon);
		// A tap on the no-data view is handled by GradCouponRetryListener.
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new GradCouponRetryListener(this), false);
	}

	@Override
	protected void onItemClicked(int position) {

	}

	@Override
	public void processHandlerMsg(Message msg) {
		// The base class handles its own messages first, and then the progress dialog is dismissed
		// whatever the message code.
		super.processHandlerMsg(msg);
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {

		case 0:
			ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
			// couponAdapter is assigned in createAdapter(), so the list must have been built before message 0
			// arrives.
			couponAdapter.notifyDataSetChanged();
			break;

		case 100:
			int arg1 = msg.arg1;
			if (arg1 == -1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.no_net_work);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
			}
			break;
		}
	}

	private void receiveCoupon(final String couponId, int position) {
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.puting_qing_wait);
		// The coupon id and row position go to the worker thread. Its outcome arrives as message 0
		// or 100.
		new Thread(new ReceiveCouponTask(UserGradCouponListActivity.this, couponId, position)).start();
	}

	@Override
	protected int getPageSize() {
		return 30;
	}

	@Override
	protected BaseAdapter createAdapter(List list) {
		// Assigning the list here keeps couponList identical to the adapter's data whenever the
		// base class builds a new adapter.
		couponList = list;
		couponAdapter = new UserCouponListAdapter(getPageContext(), list, "4", this);
		return couponAdapter;
	}

}
