/*
 * Lists one user's coupons in a refreshable list, 30 per page, filtered by the "user_id" and
 * "state" arguments, and deletes a coupon after a long press and a confirmation dialog.
 * getListDataInThread fetches each page from ServerApi, and createAdapter builds the adapter with
 * the same state. deleteCoupon shows a progress dialog and runs CouponListRequestTask on a new
 * thread. processHandlerMsg handles what 0 by removing the row at arg2, switching to the no-data
 * state when the list empties and asking UserCouponListActivity to reload its count.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseRefreshListViewFragement;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.UserCouponListAdapter;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.UserCouponListModel;
import com.zenvirix.woyaojiu.model.user.UserCouponModel;
import com.zenvirix.woyaojiu.ui.user.UserCouponListActivity;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理列表
 */
public class UserCouponListFragment extends HHBaseRefreshListViewFragement<UserCouponModel>
		implements AdapterView.OnItemLongClickListener, AdapterViewClickListener {

	private UserCouponListAdapter couponAdapter;
	/**
	 * Holds the most recent page result and is replaced on every successful fetch.
	 */
	private List<UserCouponModel> couponList;

	/**
	 * Starts empty, before the first successful response.
	 */
	public UserCouponListFragment() {
		couponList = new ArrayList<>();
	}

	/**
	 * Loads each time the fragment becomes visible to the user, so returning to this page reloads
	 * it.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			onPageLoad();
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		getPageListView().setOnItemLongClickListener(this);
	}

	/**
	 * Reads "user_id" and "state" from the arguments, so both must be set when the fragment is
	 * created. Code 100 parses a new page and 101 yields an empty list; any other code returns null
	 * to report failure.
	 */
	@Override
	protected List<UserCouponModel> getListDataInThread(int pageIndex) {
		// 用户ID
		String userID = getArguments().getString("user_id");
		String state = getArguments().getString("state");
		String json = ServerApi.getUserCouponList(userID, pageIndex, state);
		int code = JsonParser.getCode(json);
		if (100 == code) {
			UserCouponListModel couponModel = ModelParser.parseModel(UserCouponListModel.class, json);
			couponList = couponModel.getCoupon_list();
		} else if (101 == code) {
			couponList = new ArrayList<>();
		} else {
			return null;
		}
		return couponList;
	}

	@Override
	protected BaseAdapter createAdapter(List<UserCouponModel> list) {
		// The adapter gets the same "state" argument that filters the request.
		couponAdapter = new UserCouponListAdapter(getPageContext(), list, getArguments().getString("state"), this);
		return couponAdapter;
	}

	@Override
	protected void onItemClicked(int position) {

	}

	@Override
	protected int getPageSize() {
		return 30;
	}

	@Override
	protected void initPageParams() {
		// Clears the base top layout and gives the no-data state a retry click handler.
		getBaseTopLayout().removeAllViews();
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new CouponRetryClickListener(this), false);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		/** 长按点击条目的时候,进行删除 */
		/** 如果是Header或者Footer,不弹出删除对话框 */
		if (position < getPageListView().getHeaderViewsCount()
				|| position > getPageDataList().size() - 1 + getPageListView().getHeaderViewsCount()) {
			getPageListView().onRefreshComplete();
		} else {
			final int newPosition = position - getPageListView().getHeaderViewsCount();
			DialogUtils.showConfirmDialog(
					getPageContext(), 
					getString(R.string.if_delete_coupon),
					new CouponDialogConfirmListener(this, newPosition),
					new CouponDialogDismissListener(this), true);
		}
		return true;
	}

	/**
	 * The index refers to the page data list, so it must still point at the same row when the
	 * delete request is sent.
	 */
	final void deleteCoupon(int newPosition) {
		// 优惠券ID
		UserCouponModel couponModel = getPageDataList().get(newPosition);
		String couponID = couponModel.getCoupon_id();
		// 请求参数
		String userID = UserPrefs.getUserId(getPageContext());
		// 将其删除
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.deleting);
		new Thread(new  CouponListRequestTask(this, userID, couponID, newPosition)).start();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		super.processHandlerMsg(msg);
		// Dismisses the progress dialog on every message, including those handled by the base
		// class.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// arg2 is used as the index to remove from the page data list.
			int removePosition = msg.arg2;
			getPageDataList().remove(removePosition);
			couponAdapter.notifyDataSetChanged();
			if (getPageDataList().size() == 0) {
				changeLoadState(HHLoadState.NODATA);
			}
			if (getActivity() instanceof UserCouponListActivity) {
				((UserCouponListActivity) getActivity()).loadCouponNum();
			}
			break;

		case 100:
			// An arg1 of -1 shows the generic network error. Otherwise, obj is shown as the error
			// text.
			if (-1 == msg.arg1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
			} else {
				String errorMsg = (String) msg.obj;
				ToastUtil.getInstance().showToast(getPageContext(), errorMsg);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void adapterViewClick(int position, View view) {
		if (!getArguments().getString("state").equals("5")) {
			getArguments().getString("state").equals("1");
		}
	}
}
