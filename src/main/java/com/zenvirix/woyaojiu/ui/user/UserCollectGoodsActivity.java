/*
 * Shows the signed-in user's favourited goods in a pull-to-refresh list that loads more pages as
 * the user scrolls, with an edit mode toggled from the title bar. Loads and removals run on worker
 * threads that are started with this activity. Results return through processHandlerMsg. On
 * message 0, handleGoodsResult reads loadedGoods, pageNumber and pageSize, and rebuilds the
 * adapters on page 1 or appends on later pages. This class never assigns loadedGoods or pageSize
 * itself. A successful removal (message 20) and a RESULT_OK return from the goods detail both
 * reload from page 1.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.adapter.HHMultiItemRowListAdapter;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.main.MainGoodsListAdapter;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏列表
 */
public class UserCollectGoodsActivity extends HHBaseDataActivity
		implements View.OnClickListener, HHRefreshListView.OnRefreshListener, AbsListView.OnScrollListener, AdapterViewClickListener {
	private HHRefreshListView listView;
	private HHMultiItemRowListAdapter rowAdapter;
	private MainGoodsListAdapter goodsAdapter;
	private List<MainGoodsListModel> goodsList;
	/**
	 * Batch read by handleGoodsResult: null means the request failed and empty means no more rows.
	 * It is never assigned in this class.
	 */
	List<MainGoodsListModel> loadedGoods;

	private View footerView;
	private TextView rightText;

	private boolean editMode;

	/**
	 * 当前加载的页数
	 */
	int pageNumber = 1;
	/**
	 * 每页加载的个数
	 */
	int pageSize = 0;

	/**
	 * Count of data rows visible so far, excluding header and footer views. onScrollStateChanged
	 * compares it with rowAdapter.getCount() to detect that the end of the list has been reached.
	 */
	private int lastVisibleItem = 0;
	// 是否正在加载下一页
	private boolean isLoadingMore = false;


	/**
	 * The goods id comes from goodsList by position, so position must be a valid index into it.
	 * The progress dialog shown here is closed in processHandlerMsg, which dismisses it on every
	 * message.
	 */
	final void cancelCollect(final int position) {
		String userID = UserPrefs.getUserId(getPageContext());
		String goodsID = goodsList.get(position).getGoods_id();
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.puting_qing_wait, false);
		new Thread(new CollectGoodsTask(UserCollectGoodsActivity.this, userID, goodsID)).start();
	}

	private void openGoodsInfo(int position) {
		Intent intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
		intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
		intent.putExtra("order_source", "1");
		// Request code 10 is the one onActivityResult checks before refreshing.
		startActivityForResult(intent, 10);
	}

	/**
	 * Reached from a long press. The position is carried into the confirm listener, which acts
	 * only if the user agrees.
	 */
	private void confirmDelete(int position) {
		DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.user_confirm_cancel_collect),
				new ConfirmRemoveGoodsListener(this, position), new CollectDialogDismissListener(this), true);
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
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.acty_user_collect_goods, null);
		listView = findView(view, R.id.lv_user_suc_show_content);
		return view;
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.user_collect_goods);
		DefaultTopViewManager titleBar = getTopManager();
		rightText = titleBar.getMoreTextView();
		rightText.setTextSize(14);
		rightText.setTextColor(ContextCompat.getColor(getPageContext(), R.color.orange_text));
		titleBar.getMoreLayout().setOnClickListener(this);
		editMode = false;
		rightText.setText(getString(R.string.user_edit));
		return false;
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 makes handleGoodsResult replace goodsList and rebuild the adapters
		// instead of appending to them.
		pageNumber = 1;
		onPageLoad();
	}

	@Override
	public void onPageLoad() {
		loadGoods();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the goods detail (code 10) reloads, and it does so from
		// page 1.
		if (RESULT_OK == resultCode && requestCode == 10) {
			onRefresh();
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Dismissed before the switch, so even an unhandled message code closes the progress
		// dialog.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// arg1 carries a response code; handleGoodsResult treats 101 on page 1 as no data.
			handleGoodsResult(msg.arg1);
			break;
		case 20:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			// Reloading from page 1 drops the removed goods from the list.
			onRefresh();
			break;
		case 100:
			int arg1 = msg.arg1;
			// -1 marks a network failure; any other value means obj holds a message text to show.
			if (arg1 == -1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.no_net_work);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_cl_rightLayout:
			// goodsList is non-empty only after the page-1 branch of handleGoodsResult has also
			// created goodsAdapter and rowAdapter, so this guard keeps the lines below from
			// reaching null adapters.
			if(goodsList==null||goodsList.size()==0){
				return;
			}
			if (editMode) {
				editMode = false;
				rightText.setText(getString(R.string.user_edit));
			} else {
				editMode = true;
				rightText.setText(getString(R.string.user_edit_done));
			}
			goodsAdapter.setIsEdit(editMode);
			// rowAdapter wraps goodsAdapter, so the wrapper is the one notified to redraw the
			// cells in their new edit state.
			rowAdapter.notifyDataSetChanged();
			break;
		}

	}

	private void handleGoodsResult(int responceCode) {
		// Cleared on every result, success or failure, so that onScrollStateChanged can request
		// another page.
		isLoadingMore = false;
		//取消刷新
		if(listView!=null){
			listView.onRefreshComplete();
		}
		// 当加载的数据不满一页时，移除脚布局
		if (footerView != null && listView.getFooterViewsCount() > 0 && pageSize != 30) {
			listView.removeFooterView(footerView);
		}
		if (loadedGoods == null) {
			if (pageNumber == 1) {
				if (responceCode == 101) {
					changeLoadState(HHLoadState.NODATA);
				} else {
					changeLoadState(HHLoadState.FAILED);
				}
			} else {
				// Stepping back keeps the page number in step with the data shown. For example, if
				// page 3 fails, pageNumber returns to 2, and the next scroll to the end requests
				// page 3 again.
				pageNumber--;
				ToastUtil.getInstance().showToast(getPageContext(), R.string.no_net_work);
			}
			return;
		}
		if (loadedGoods.size() == 0) {
			if (pageNumber == 1) {
				changeLoadState(HHLoadState.NODATA);
			} else {
				// On a later page an empty batch only shows a toast, and pageNumber is left at the
				// empty page.
				ToastUtil.getInstance().showToast(getPageContext(), R.string.update_no_more);
			}
			return;
		}
		if (pageNumber == 1) {
			changeLoadState(HHLoadState.SUCCESS);
			if (goodsList == null) {
				goodsList = new ArrayList<MainGoodsListModel>();
			} else {
				// The existing list instance is reused. The adapters are replaced a few lines down
				// in any case.
				goodsList.clear();
			}
			goodsList.addAll(loadedGoods);
			// A page size of 30 is what marks that more pages may follow. The footer is inflated
			// once and re-added only when none is attached.
			if (pageSize == 30) {
				if (listView.getFooterViewsCount() == 0) {
					if (footerView == null) {
						footerView = View.inflate(getPageContext(), R.layout.default_load, null);
					}
					listView.addFooterView(footerView);
				}
			}
			// New adapters are created on each page-1 load and take the current editMode, so a
			// refresh made while editing keeps the delete controls shown.
			goodsAdapter = new MainGoodsListAdapter(getPageContext(), goodsList);
			goodsAdapter.setIsEdit(editMode);
			goodsAdapter.setListener(this);
			rowAdapter = new HHMultiItemRowListAdapter(getPageContext(), goodsAdapter, 2, 0,
					new ShopGoodsClickListener());

			rowAdapter.setOnItemLongClickListener(new GoodsLongClickListener());
			listView.setAdapter(rowAdapter);

		} else {
			// Later pages append to the same list that goodsAdapter holds, so notifying the
			// wrapping rowAdapter is enough to show them.
			goodsList.addAll(loadedGoods);
			rowAdapter.notifyDataSetChanged();
		}
		
	}

	private void loadGoods() {
		String userID = UserPrefs.getUserId(getPageContext());
		// No page number is passed here; the task receives the activity itself.
		new Thread(new LoadCollectGoodsTask(UserCollectGoodsActivity.this, userID)).start();
	}

	@Override
	public void adapterViewClick(int position, View v) {

		switch (v.getId()) {
		case R.id.imgv_mgi_del:
			// The delete icon inside a cell asks for confirmation before anything is removed.
			DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.user_confirm_cancel_collect),
					new ConfirmCancelGoodsListener(this, position), new CollectDialogCloseListener(this), true);
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listView.setFirstVisibleItem(firstVisibleItem);
		// 在滚动的状态中计算一个屏幕中的item的个数，让当前正在显示出来的item个数减去header的个数和footer的个数
		lastVisibleItem = firstVisibleItem + visibleItemCount - listView.getHeaderViewsCount()
				- listView.getFooterViewsCount();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page loads only when pageSize is 30, no page is loading, the last row is visible
		// and scrolling has stopped.
		if (!isLoadingMore && pageSize == 30 && lastVisibleItem == rowAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
			// The flag is set before the load starts, so further idle events cannot start a second
			// request for the same page.
			isLoadingMore = true;
			pageNumber++;
			onPageLoad();
		}
	}

	private class ShopGoodsClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// A tap on a cell opens the detail screen for the goods at that position.
			openGoodsInfo(arg2);
		}
	}

	private class GoodsLongClickListener implements AdapterView.OnItemLongClickListener {
		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			confirmDelete(arg2);
			return false;
		}
	}
}
