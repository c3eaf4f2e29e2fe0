/*
 * Paged goods list of one shop, built on HHBaseRefreshListViewFragement. getListDataInThread
 * fetches a page of the shop's goods for the base class, and ShopDetailGoodsListAdapter renders
 * the rows. Each row's shelve and share buttons call back into adapterViewClick. Shelving runs
 * GoodsListLoadThread under a progress dialog, and its result reaches processHandlerMsg, which
 * shows a toast and sends a local up_goods broadcast. A row tap opens the goods detail page.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseRefreshListViewFragement;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.merchant.ShopDetailGoodsListAdapter;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.ShareModelFactory;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import java.util.List;

/**
 * 商铺详情-商品列表
 */
public class ShopDetailGoodsListFragment extends HHBaseRefreshListViewFragement<MainGoodsListModel> implements AdapterViewClickListener {

	/**
	 * Read from the "merchant_id" argument in initPageParams() and sent with every page request. It is null if
	 * that argument is absent.
	 */
	private String merchantId;
	
	@Override
	protected BaseAdapter createAdapter(List<MainGoodsListModel> list) {
		// Registering this fragment as the listener routes each row's button clicks into
		// adapterViewClick along with the row position.
		ShopDetailGoodsListAdapter adapter = new ShopDetailGoodsListAdapter(getPageContext(), list);
		adapter.setListener(this);
		return adapter;
	}

	@Override
	public void adapterViewClick(int position, View view) {
		switch (view.getId()) {
		case R.id.iv_isdg_obtain:
			shelveGoods(getPageDataList().get(position).getGoods_id());
			break;
		case R.id.iv_isdg_share:
			// Share text and link come from the clicked row's model; the goods image goes in as
			// the image string, and no bitmap is passed.
			ShareManager.getInstance().show(getActivity(),
					ShareModelFactory.createShareModel(getPageContext(),
							getPageDataList().get(position).getShare_title(),
							getPageDataList().get(position).getShare_content(),
							getPageDataList().get(position).getShare_url(),
							getPageDataList().get(position).getGoods_img(), null));
			break;
		}
	}

	@Override
	protected List<MainGoodsListModel> getListDataInThread(int page) {
		// Uses the merchantId set in initPageParams; the response is parsed straight into the row
		// model list.
		String json = MerchantRequest.getMerchantGoodsList(merchantId, page);
		return ModelParser.parseList(MainGoodsListModel.class, json);
	}

	@Override
	protected int getPageSize() {
		return 30;
	}

	@Override
	protected void onItemClicked(int position) {
		// Opens the tapped goods with order source "1", the same value VipMainShopFragment uses
		// for its goods list.
		Intent intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
		intent.putExtra("goods_id", getPageDataList().get(position).getGoods_id());
		intent.putExtra("order_source", "1");
		startActivity(intent);
	}

	@Override
	protected void initPageParams() {
		merchantId = getArguments().getString("merchant_id");
		// The NODATA view retries by switching back to LOADING, and the base top layout is
		// emptied.
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new GoodsListRetryListener(this), false);
		getBaseTopLayout().removeAllViews();
	}

	@Override
	public void initValues() {
		super.initValues();
		getPageListView().setDividerHeight(0);
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Dismissed first, so the progress dialog from shelveGoods closes on every message,
		// whether or not the request succeeded.
		ToastUtil.getInstance().dismissProgressDialog();
		super.processHandlerMsg(msg);
		switch (msg.what) {
		// what 0 is the success message from GoodsListLoadThread; the up_goods intent goes out
		// through LocalBroadcastManager, reaching only receivers in this app process.
		case 0:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			Intent intent = new Intent("up_goods");
			LocalBroadcastManager.getInstance(getPageContext()).sendBroadcast(intent);
			break;
		case 100:
			// An arg1 of -1 selects the generic network-error string instead of the server text.
			if (msg.arg1 != -1) {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
			}
			break;
		}
	}

	private void shelveGoods(String goodsId) {
		// The dialog stays up until processHandlerMsg dismisses it when the thread's message
		// arrives.
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.deal_now, false);
		new GoodsListLoadThread(this, goodsId).start();
	}

}
