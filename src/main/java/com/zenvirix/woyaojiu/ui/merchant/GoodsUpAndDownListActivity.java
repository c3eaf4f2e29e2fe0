/*
 * Lists a merchant's goods with pull-to-refresh and paged loading, and lets each item be put on or
 * taken off the shelf. GoodsListLoadThread is started with this activity, and a what = 0 reply
 * drives showGoodsList. showGoodsList reads newGoodsList and lastPageCount, then replaces
 * goodsList on page 1 or appends to it on later pages. isLoading is set when a load starts and
 * cleared when its reply arrives, and it holds back refresh and load-more in between. Shelf taps
 * start GoodsStatusUpdateThread; a what = 1 reply toasts, broadcasts up_goods and flips that
 * item's is_in_store locally.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.adapter.HHMultiItemRowListAdapter;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.main.MainGoodsListAdapter;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsUpAndDownListActivity extends HHBaseDataActivity implements
		AdapterViewClickListener, HHRefreshListView.OnRefreshListener,
		AbsListView.OnScrollListener {

	private HHRefreshListView listView;
	/**
	 * goodsList holds every loaded row and is what the adapters show; newGoodsList holds only the
	 * latest page.
	 */
	List<MainGoodsListModel> goodsList, newGoodsList;
	private View footerView;
	private MainGoodsListAdapter goodsAdapter;
	private HHMultiItemRowListAdapter listAdapter;
	String merchantId, classId;
	/**
	 * pageNum starts at 1 and is rolled back by one when a later page fails. A lastPageCount of
	 * exactly 30 is taken to mean that more pages may follow.
	 */
	int pageNum = 1, lastPageCount = 0;
	private int visibleItemCount = 0;
	private boolean isLoading = false;

	@Override
	public void adapterViewClick(int position, View view) {
		switch (view.getId()) {
		case R.id.tv_mgi_shelf://上下架
			// An is_in_store of "1" sends status "2", and any other value sends "1". The reply
			// handler then flips "1" to "0" and anything else to "1".
			if ("1".equals(goodsList.get(position).getIs_in_store())){//下架
				updateGoodsStatus("2",position);
			}else{//上架
				updateGoodsStatus("1",position);
			}
			break;
		}
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_goods_up_down_list,
				null);
		listView =  findView(view,
				R.id.rlv_goods_up_down_list);
		return view;
	}

	@Override
	public void initValues() {
		listView.setDividerHeight(0);
	}

	@Override
	public void initListeners() {
		listView.setOnRefreshListener(this);
		listView.setOnScrollListener(this);
	}

	@Override
	public boolean initOnCreate() {
		merchantId = getIntent().getStringExtra("merchant_id");
		classId = getIntent().getStringExtra("class_id");
		setPageTitle(R.string.goods_up_down);
		return false;
	}

	@Override
	public void onPageLoad() {
		loadGoodsList();
	}

	private void loadGoodsList() {
		isLoading = true;
		new GoodsListLoadThread(this).start();
	}

	@Override
	public void onRefresh() {
		// A refresh during a load only closes the refresh indicator, so refresh does not start a
		// second load.
		if (isLoading) {
			listView.onRefreshComplete();
			return;
		}
		// Resetting pageNum to 1 makes showGoodsList rebuild the list and adapters instead of
		// appending.
		pageNum = 1;
		onPageLoad();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		listView.setFirstVisibleItem(firstVisibleItem);
		// Counts positions up to the last visible one, minus header and footer views. With first
		// 20, 11 visible, 1 header and 1 footer, this gives 20 + 11 - 1 - 1 = 29, which is then
		// compared with the adapter count.
		this.visibleItemCount = firstVisibleItem + visibleItemCount
				- listView.getHeaderViewsCount()
				- listView.getFooterViewsCount();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when idle, not already loading, the last page was full at 30, and the
		// count above has reached the end of the adapter.
		if (!isLoading && lastPageCount == 30 && visibleItemCount == listAdapter.getCount()
				&& scrollState == SCROLL_STATE_IDLE) {
			pageNum++;
			onPageLoad();
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:// 请求商品列表
			isLoading = false;
			// For page 2 and later, any non-100 reply undoes the page increment and only shows a
			// toast, keeping the current list. Codes -1 and 100001 read as a service error, and
			// other codes as no more data. On page 1, the code chooses the load state below.
			if (msg.arg1 != 100 && pageNum > 1) {
				pageNum--;
				ToastUtil.getInstance().showToast(getPageContext(),
						(msg.arg1 == -1 || msg.arg1 == 100001) ? R.string.service_error : R.string.no_more_data);
				break;
			}
			switch (msg.arg1) {
			case -1:
			case 100001:
				changeLoadState(HHLoadState.FAILED);
				break;
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				showGoodsList();
				break;
			default:
				changeLoadState(HHLoadState.NODATA);
				break;
			}
			break;
		case 1://商品上下架
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			// The broadcast goes through LocalBroadcastManager, so it reaches receivers inside
			// this app only.
			Intent intent = new Intent("up_goods");
			LocalBroadcastManager.getInstance(getPageContext())
					.sendBroadcast(intent);
			//本地修改数据源
			if ("1".equals(goodsList.get(msg.arg2).getIs_in_store())){//下架0
				goodsList.get(msg.arg2).setIs_in_store("0");
			}else{//上架1
				goodsList.get(msg.arg2).setIs_in_store("1");
			}
			// Both adapters are notified because the row adapter wraps goodsAdapter.
			goodsAdapter.notifyDataSetChanged();
			listAdapter.notifyDataSetChanged();
			break;
			case 100:
				if (msg.arg1 != -1) {
					ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
				} else {
					ToastUtil.getInstance().showToast(getPageContext(), R.string.parse_error);
				}
				break;
		}
	}

	private void showGoodsList() {
		if (listView != null) {
			listView.onRefreshComplete();
		}
		// The footer is removed when the last page was not full, so the load-more row disappears
		// once the data runs out.
		if (footerView != null && listView.getFooterViewsCount() > 0
				&& lastPageCount != 30) {
			listView.removeFooterView(footerView);
		}
		// A null page means the server data was bad. Page 1 shows the failed state, while later
		// pages keep the shown list and only toast.
		if (newGoodsList == null) {// 服务器数据异常
			if (pageNum == 1) {
				changeLoadState(HHLoadState.FAILED);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.service_error);
			}
		} else if (newGoodsList.size() == 0) {// 包含0条数据
			// 更新显示状态
			if (pageNum == 1) {// 第一页包含0条数据
				changeLoadState(HHLoadState.NODATA);
			} else {// 加载更多时包含0条数据
				ToastUtil.getInstance().showToast(getPageContext(), R.string.no_more_data);
			}
		} else {// 服务器数据正常
			if (pageNum == 1) {// 第一页
				changeLoadState(HHLoadState.SUCCESS);
				if (goodsList == null) {
					goodsList = new ArrayList<MainGoodsListModel>();
				} else {
					goodsList.clear();
				}
				goodsList.addAll(newGoodsList);
				// On page 1 the footer is added before setAdapter; it is inflated once and reused.
				if (lastPageCount == 30 && listView.getFooterViewsCount() == 0) {
					if (footerView == null) {
						footerView = View.inflate(getPageContext(),
								R.layout.listview_load_more, null);
					}
					listView.addFooterView(footerView);
				}
				goodsAdapter = new MainGoodsListAdapter(getPageContext(), goodsList);
				goodsAdapter.setType(1);
				goodsAdapter.setListener(this);
				// Wraps goodsAdapter with the arguments 2 and 0 and a click listener that does
				// nothing. Row taps therefore have no effect, and shelf taps come through
				// adapterViewClick instead.
				listAdapter = new HHMultiItemRowListAdapter(getPageContext(),
						goodsAdapter, 2, 0, new EmptyItemClickListener());
				listView.setAdapter(listAdapter);
			} else {// 加载更多
				goodsList.addAll(newGoodsList);
				listAdapter.notifyDataSetChanged();
			}
		}

	}

	private class EmptyItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}

	}
	private void updateGoodsStatus(String status,int position) {// 上架商品/下架商品
		// The progress dialog opened here is closed at the top of processHandlerMsg.
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
		new GoodsStatusUpdateThread(this,position,status).start();
	}
}
