/*
 * Shop home page: a header with the shop's sign image, logo, name, description and QR-code and
 * share buttons sits above a two-column list of its goods. loadData starts a VipShopDataLoader for
 * each load, and results arrive as handler messages. processHandlerMsg maps the code to a load
 * state, and on 100 fillViews fills the header from shopInfo and either replaces the goods list
 * (page 1) or appends to it. Pull-to-refresh resets page to 1; an idle scroll at the list's end
 * loads the next page when pageSize is 30.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.adapter.HHMultiItemRowListAdapter;
import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.main.MainGoodsListAdapter;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.util.ShareModelFactory;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.model.merchant.VipShopMainModel;
import com.zenvirix.woyaojiu.ui.merchant.ShopCodeActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺
 */
public class VipMainShopFragment extends HHBaseDataFragment implements
		View.OnClickListener, HHRefreshListView.OnRefreshListener, AbsListView.OnScrollListener {

	private HHRefreshListView listView;
	private ImageView qrCodeButton, signImageView, logoView, shareButton;
	private TextView descView, nameView;
	/**
	 * Wraps a MainGoodsListAdapter to show two goods per row; it is rebuilt on every first-page
	 * fill and reused for appended pages.
	 */
	private HHMultiItemRowListAdapter rowAdapter;
	/**
	 * Backing list for the goods adapter: cleared and refilled on page 1, appended to on later
	 * pages, and indexed by GoodsItemClickListener.
	 */
	private List<MainGoodsListModel> goodsList;

	/**
	 * Page number starting at 1; onRefresh resets it and onScrollStateChanged raises it before
	 * each next-page load.
	 */
	int page = 1;
	/**
	 * Next-page loads and the footer view happen only while this equals 30.
	 */
	int pageSize = 0;
	/**
	 * Not assigned in this class; onClick and fillViews dereference it, so it must be non-null
	 * before either runs.
	 */
	VipShopMainModel shopInfo;
	/**
	 * Inflated once and reused; added on page 1 when pageSize is 30 and removed when pageSize is
	 * anything else.
	 */
	private View footerView;

	@Override
	public void initListeners() {
		qrCodeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		listView.setOnScrollListener(this);
		listView.setOnRefreshListener(this);
	}

	@Override
	public boolean initOnCreate() {
		getBaseTopLayout().removeAllViews();
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new VipMainRetryListener(this), false);
		return false;
	}

	@Override
	public void initValues() {
		listView.setDividerHeight(0);
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.listview_only, null);
		listView = findView(view, R.id.hh_lv);
		View headerView = View.inflate(getPageContext(), R.layout.vip_shop_head_layout, null);
		logoView = findView(headerView, R.id.iv_shop_info_logo);
		signImageView = findView(headerView, R.id.iv_shop_info_sign);
		qrCodeButton = findView(headerView, R.id.iv_shop_info_code);
		shareButton = findView(headerView, R.id.iv_shop_info_share);
		nameView = findView(headerView, R.id.tv_shop_info_name);
		descView = findView(headerView, R.id.tv_shop_info_desc);
		// Added before any adapter is set, so list positions include the header, which onScroll
		// subtracts.
		listView.addHeaderView(headerView);
		listView.setDividerHeight(0);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_shop_info_code:
			Intent intent = new Intent(getPageContext(),
					ShopCodeActivity.class);
			intent.putExtra("merchant_id", shopInfo.getMerchant_id());
			startActivity(intent);
			break;
		case R.id.iv_shop_info_share:
			ShareManager.getInstance().show(getActivity(), ShareModelFactory.createShareModel(getPageContext(), shopInfo.getShare_title(), shopInfo.getShare_content(), shopInfo.getShare_url(), "", null));
			break;
		}
	}

	@Override
	public void onPageLoad() {
		loadData();
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		new VipShopDataLoader(this).start();
	}

	@Override
	public void onRefresh() {
		// With page back at 1, fillViews replaces the goods list and adapter instead of appending.
		page = 1;
		onPageLoad();
	}

	private int lastItem;
	/**
	 * True while a next-page request started from onScrollStateChanged has not yet returned.
	 */
	private boolean loadingMore;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		listView.setFirstVisibleItem(firstVisibleItem);
		// Counted in adapter rows, not goods: first visible 5, 8 visible, 1 header and 1 footer
		// gives 5 + 8 - 1 - 1 = 11.
		lastItem = firstVisibleItem + visibleItemCount
				- listView.getHeaderViewsCount()
				- listView.getFooterViewsCount();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only with no request pending, a pageSize of 30, the last visible row equal to
		// the adapter's row count, and scrolling stopped.
		if (!loadingMore && pageSize == 30 && lastItem == rowAdapter.getCount()
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Set before the request so that further idle events do not start a second one; a what
			// 0 message clears it.
			loadingMore = true;
			page++;
			onPageLoad();
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		switch (msg.what) {
		case 0:
			// Cleared for every result, success or failure, so paging can resume.
			loadingMore = false;
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				fillViews();
				break;
				// -1 and 100001 show the failed state; any other code that is not 100 shows no
				// data.
				case -1:
				case 100001:
					changeLoadState(HHLoadState.FAILED);
					break;
				default:
					changeLoadState(HHLoadState.NODATA);
					break;
			}
			break;
		}

	}

	private void fillViews() {
		ImageLoader.getInstance().loadImage(getPageContext(),
				R.drawable.shop_main_img_bg, shopInfo.getMerchant_sign_img(),
				signImageView);
		ImageLoader.getInstance().loadCircleImage(getPageContext(),
				R.drawable.default_head_ph, shopInfo.getMerchant_logo(),
				logoView);
		nameView.setText(shopInfo.getMerchant_name());
		descView.setText(shopInfo.getMerchant_desc());
		if (listView != null) {
			// Ends the pull-to-refresh indicator each time data is filled in.
			listView.onRefreshComplete();
		}
		// Drops the footer once pageSize is anything but 30, the same test that stops next-page
		// loads.
		if (null != footerView && listView.getFooterViewsCount() > 0 && pageSize != 30) {
			listView.removeFooterView(footerView);
		}
		// A null goods list counts as failure and an empty one as no data; on page 1 they change
		// the whole page state, on later pages only a toast appears and the existing rows stay.
		if (shopInfo.getGoods_list() == null) {
			if (page == 1) {
				changeLoadState(HHLoadState.FAILED);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.netfailed);
			}
		} else if (shopInfo.getGoods_list().size() == 0) {
			if (page == 1) {
				changeLoadState(HHLoadState.NODATA);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.nodata);
			}
		} else {
			if (page == 1) {
				changeLoadState(HHLoadState.SUCCESS);
				// The same list instance is cleared rather than replaced, so
				// GoodsItemClickListener always indexes the current data.
				if (goodsList == null) {
					goodsList = new ArrayList<MainGoodsListModel>();
				} else {
					goodsList.clear();
				}
				goodsList.addAll(shopInfo.getGoods_list());
				// The footer is added on a first-page fill only when more pages may follow and it
				// is not already attached.
				if (pageSize == 30 && listView.getFooterViewsCount() == 0) {
					if (footerView == null) {
						footerView = View.inflate(getPageContext(), R.layout.vip_shop_foot_layout, null);
					}
					listView.addFooterView(footerView);
				}
				MainGoodsListAdapter adapter = new MainGoodsListAdapter(getPageContext(), goodsList);
				// GoodsItemClickListener uses the position this adapter gives it directly as an
				// index into goodsList.
				rowAdapter = new HHMultiItemRowListAdapter(getPageContext(),
						adapter, 2, 0, new GoodsItemClickListener());
				listView.setAdapter(rowAdapter);
			} else {
				// Later pages append to the same list and only notify the existing row adapter.
				goodsList.addAll(shopInfo.getGoods_list());
				rowAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 列表item点击事件
	 */
	private class GoodsItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
			intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
			intent.putExtra("order_source", "1");
			startActivity(intent);
		}

	}

}
