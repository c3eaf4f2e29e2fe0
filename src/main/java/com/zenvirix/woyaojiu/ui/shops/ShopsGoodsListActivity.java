/*
 * Shows a shop's goods as a paged, pull-to-refresh list, with top tabs for sort order and popups
 * for first-level classes, second-level classes and filters. Loads run on new threads, and
 * processHandlerMsg dispatches the results by msg.what: goods pages (0), first-level classes (10),
 * second-level classes (20), stock toggles (1) and errors (100). pageNo, newGoodsList and
 * goodsList carry state between loadGoods and onGoodsLoaded. Page 1 replaces the list and rebuilds
 * the adapter, while later pages append to it. Changing a tab or pulling down resets pageNo to 1,
 * and an idle scroll to the end with pageSize 30 asks for the next page.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.adapter.HHMultiItemRowListAdapter;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.main.MainGoodsListAdapter;
import com.zenvirix.woyaojiu.dialog.GoodsClassPopup;
import com.zenvirix.woyaojiu.dialog.PriceFilterPopup;
import com.zenvirix.woyaojiu.dialog.SecondClassPopup;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺商品列表
 */
public class ShopsGoodsListActivity extends HHBaseDataActivity implements AdapterViewClickListener, View.OnClickListener,
		HHRefreshListView.OnRefreshListener, AbsListView.OnScrollListener {
	// 顶部tab按钮
	private TextView tabDefault, tabSales, tabPrice;
	TextView tabClass;
	// 价格的layout，记录状态
	private LinearLayout priceSortLayout;
	// 刷新列表
	private HHRefreshListView refreshListView;
	// 底部加载更多的view
	private View footerView;
	// 商品列表
	private HHMultiItemRowListAdapter goodsAdapter;

	// 排序弹出框
	PriceFilterPopup sortPopup;
	// 一级分类弹出框
	GoodsClassPopup classPopup;
	// 当前页码，从1开始
	int pageNo = 1, pageSize = 0;
	/**
	 * Set in onScroll to the count of data rows up to the last visible one, and compared with
	 * goodsAdapter.getCount() to detect that the list end is on screen.
	 */
	private int lastVisiblePosition = 0;
	// 是否正在加载下一页
	private boolean isLoadingMore = false;

	// 排序状态
	String sortState, filterKey = "0", sortKey, classId = "0",
			// 标识当前选择的一级分类，首次进入页面时和一级分类按钮点击时判断
			selectedClassName = "0", currentClassName = "0";
	// 店铺分类列表，一级
	List<ShopsGoodsClassListModel> classList;
	// 店铺分类列表，二级，key为一级分类id
	final Map<String, List<ShopsGoodsSecondClassListModel>> secondClassMap = new HashMap<>();
	// 店铺分类列表，二级，直接传跳转时
	List<ShopsGoodsSecondClassListModel> secondClassList;
	// 二级分类弹出框
	SecondClassPopup secondClassPopup;

	// 商品数据
	List<MainGoodsListModel> newGoodsList, goodsList;

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_shops_goods_list, null);
		refreshListView = findView(view, R.id.lv_main_goods_list);
		return view;
	}

	@Override
	public void initValues() {
		refreshListView.setDividerHeight(0);
	}

	@Override
	public void initListeners() {
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnScrollListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.goods_list);
		// "1" is the default sort, and it matches the default tab that initTopTabs draws as
		// selected.
		sortState = "1";
		// 排序值，默认0
		sortKey = "0";
		// 用于一级菜单跳转时的分类类型id
		if (!TextUtils.isEmpty(getIntent().getStringExtra("class_id"))) {
			// A missing or empty class_id falls back to "0", the same id the "all classes" entry
			// gets in processHandlerMsg.
			classId = getIntent().getStringExtra("class_id");
		} else {
			classId = "0";
		}
		// The tab bar is built only when no key_words extra came in, so with a keyword search the
		// tab fields stay null and onClick is never wired to them.
		if (TextUtils.isEmpty(getIntent().getStringExtra("key_words"))) {
			initTopTabs();
		}
		// Tapping the no-data view goes to ReloadClickListener.
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new ReloadClickListener(this), false);
		return false;
	}

	// 顶部按钮的点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_main_in_list_tab_defalut:// 默认
			sortState = "1";
			refreshTabStyles();
			break;
		case R.id.ll_main_in_list_tab_price:// 价格，升降序切换
			// Price alternates between "3" and "2": from the default "1" the first tap gives "3",
			// the next gives "2", then "3" again.
			if ("3".equals(sortState)) {
				sortState = "2";
			} else {
				sortState = "3";
			}
			refreshTabStyles();
			break;
		case R.id.tv_main_in_list_tab_sales:// 销量
			sortState = "4";
			refreshTabStyles();
			break;
		case R.id.tv_main_in_list_tab_class:// 分类
			// The from extra picks what the class tab does: "2" closes this screen, "1" shows
			// second-level classes, and any other value shows first-level classes.
			if ("2".equals(getIntent().getStringExtra("from"))) {
				finish();
			} else {
				// from为1时显示二级分类
				if ("1".equals(getIntent().getStringExtra("from"))) {
					// Second-level classes are fetched on first use, and the popup opens from case
					// 20 of processHandlerMsg once the load reports 100.
					if (secondClassList == null || (secondClassList != null && secondClassList.size() == 0)) {
						loadSecondClasses();
					} else {
						showSecondClassPopup();
					}
				} else {
					// 否则显示一级分类
					if (classList != null && classList.size() > 0) {
						// A cached first-level list is reused. Otherwise loadClasses runs, and
						// case 10 opens the popup after the list arrives.
						showClassPopup(true);
					} else {
						loadClasses();
					}
				}

			}
			break;
		case R.id.ll_main_in_list_filter:// 排序
			// The sort popup is created once and reused, and it is handed the current sortKey each
			// time before showing.
			if (sortPopup == null) {
				sortPopup = new PriceFilterPopup(getPageContext());
			}
			sortPopup.selectItem(sortKey, new FilterCallBack(this));
			sortPopup.showAsDropDown(getBaseTopLayout(), 0, 0);
			break;
		}
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// Pull-down always restarts at page 1, which makes onGoodsLoaded replace the list instead
		// of appending.
		pageNo = 1;
		onPageLoad();
	}

	@Override
	public void onPageLoad() {
		loadGoods();
	}

	// 滑动停止时判断是否显示更多
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// More pages are requested only while pageSize is 30, no page is loading, the last row is
		// visible and scrolling has stopped.
		if (pageSize == 30 && !isLoadingMore) {
			if (lastVisiblePosition == goodsAdapter.getCount()) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					isLoadingMore = true;
					pageNo++;
					onPageLoad();
				}
			}
		}
	}

	// 记录最后一个可见位置
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		refreshListView.setFirstVisibleItem(firstVisibleItem);
		// Header and footer rows are subtracted so the value counts data rows only. For example,
		// first 5, visible 8, one header and one footer give 5 + 8 - 1 - 1 = 11.
		lastVisiblePosition = firstVisibleItem + visibleItemCount - refreshListView.getHeaderViewsCount()
				- refreshListView.getFooterViewsCount();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// The progress dialog is dismissed for every message code, whichever action opened it.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// arg1 carries the load status, which onGoodsLoaded reads as 101 for no data.
			onGoodsLoaded(msg.arg1);
			break;
		case 10:
			// Only status 100 is handled. Before the popup opens, a synthetic "all classes" entry
			// is put first and every class's second-level list is indexed by class id.
			if (100 == msg.arg1) {
				ShopsGoodsClassListModel model = new ShopsGoodsClassListModel();
				model.setClass_id("0");
				model.setClass_name(getString(R.string.all_class));
				model.setIs_choose("1");
				model.setSecondary_class(new ArrayList<ShopsGoodsSecondClassListModel>());
				// Its id "0" matches the initial selectedClassName and currentClassName, so the
				// first popup shows it as chosen without rewriting any flags.
				classList.add(0, model);
				for (ShopsGoodsClassListModel modeli : classList) {
					// An entry with a repeated class id overwrites the earlier one in the map.
					secondClassMap.put(modeli.getClass_id(), modeli.getSecondary_class());
				}
				showClassPopup(true);
			}
			break;
		case 20:

			if (100 == msg.arg1) {
				showSecondClassPopup();
			}
			break;
		case 1:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			// The row at arg2 has its is_in_store flipped locally between "1" and "0", and the
			// list is redrawn without reloading.
			if ("1".equals(goodsList.get(msg.arg2).getIs_in_store())) {
				goodsList.get(msg.arg2).setIs_in_store("0");
			} else {
				goodsList.get(msg.arg2).setIs_in_store("1");
			}
			goodsAdapter.notifyDataSetChanged();
			break;

		case 100:
			// arg1 -1 shows the network error string. Any other value shows msg.obj as the
			// message.
			if (msg.arg1 == -1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			}
			break;
		}
	}

	/**
	 * 显示商品详情
	 * 
	 * @param clickIndex
	 *            点击行数
	 */
	private void showGoodsInfo(int clickIndex) {
		// clickIndex is used directly as an index into goodsList, and the other extras are fixed
		// values.
		Intent intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
		intent.putExtra("key_id", "0");
		intent.putExtra("goods_id", goodsList.get(clickIndex).getGoods_id());
		intent.putExtra("order_source", "1");
		startActivity(intent);
	}

	@Override
	public void adapterViewClick(int position, View itemView) {
		switch (itemView.getId()) {
		case R.id.tv_mgi_shelf:// 上架/下架按钮
			// 根据当前状态切换库存状态
			if ("1".equals(goodsList.get(position).getIs_in_store())) {
				// A row whose is_in_store is "1" requests "2". Any other state requests "1".
				toggleGoodsStock("2", position);
			} else {
				toggleGoodsStock("1", position);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 商品列表点击事件
	 * 
	 */
	private class GoodsItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position from HHMultiItemRowListAdapter is passed on unchanged to showGoodsInfo.
			showGoodsInfo(position);
		}

	}

	/**
	 * 商品加载完毕
	 * 
	 * @param arg1
	 *            加载状态
	 */
	private void onGoodsLoaded(int arg1) {
		// Cleared first so a later idle scroll can request the next page again, even when this
		// load failed.
		isLoadingMore = false;
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
		// The "load more" footer is dropped once a response leaves pageSize other than 30.
		if (footerView != null && refreshListView.getFooterViewsCount() > 0 && pageSize != 30) {
			refreshListView.removeFooterView(footerView);
		}
		// 根据加载到的数据显示界面
		if (null == newGoodsList) {
			// No list at all: on page 1 status 101 means no data and anything else means failure.
			// On later pages the current list stays and only a toast is shown.
			if (1 == pageNo) {
				if (arg1 == 101) {
					changeLoadState(HHLoadState.NODATA);
				} else {
					changeLoadState(HHLoadState.FAILED);
				}
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.error);
			}
		} else if (newGoodsList.size() == 0) {
			// An empty list on page 1 shows the no-data state. On page 2 or later it means the end
			// was reached, and the list is left as it is.
			if (1 == pageNo) {
				changeLoadState(HHLoadState.NODATA);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.no_more_data);
			}
		} else {
			// Page 1 clears and refills goodsList, then builds a fresh adapter pair and sets it on
			// the list view.
			if (1 == pageNo) {
				changeLoadState(HHLoadState.SUCCESS);
				if (null == goodsList) {
					goodsList = new ArrayList<>();
				} else {
					goodsList.clear();
				}
				goodsList.addAll(newGoodsList);
				// The footer is inflated once and added only when pageSize is 30 and no footer is
				// attached yet.
				if (pageSize == 30 && refreshListView.getFooterViewsCount() == 0) {
					if (footerView == null) {
						footerView = View.inflate(getPageContext(), R.layout.layout_listview_footer,
								null);
					}
					refreshListView.addFooterView(footerView);
				}
				// 设置商品列表数据，用户类型为3时显示库存按钮
				MainGoodsListAdapter adapter = new MainGoodsListAdapter(getPageContext(),
						goodsList);
				// Only user type "3" gets adapter type 1 with this activity as listener, which
				// routes shelf-button taps to adapterViewClick.
				if ("3".equals(UserPrefs.getUserType(getPageContext()))) {
					adapter.setType(1);
					adapter.setListener(this);
				}
				goodsAdapter = new HHMultiItemRowListAdapter(getPageContext(), adapter, 2, 0,
						new GoodsItemClickListener());

				refreshListView.setAdapter(goodsAdapter);
			} else {
				// Later pages append to the existing goodsList and only notify the adapter, so
				// scroll position is kept.
				goodsList.addAll(newGoodsList);
				goodsAdapter.notifyDataSetChanged();
			}
		}
	}
	private void loadGoods() {
		String keywords = getIntent().getStringExtra("key_words");
		// A null or empty keyword is sent as "". module_id and theme_street_id are passed as they
		// are, null included.
		if (TextUtils.isEmpty(keywords)) {
			keywords = "";
		}
		// 模块id
		String module_id = getIntent().getStringExtra("module_id");
		// 主题街id
		String theme_street_id = getIntent().getStringExtra("theme_street_id");
		// 用户id
		String uid = UserPrefs.getUserId(getPageContext());
		// Each call starts a new thread, and nothing here stops an earlier load that is still
		// running.
		new Thread(new LoadGoodsListRunnable(this,keywords, uid, module_id, theme_street_id)).start();
	}

	private void loadClasses() {
		new Thread(new LoadGoodsClassRunnable(this)).start();
	}

	private void loadSecondClasses() {
		new Thread(new LoadGoodsSecondClassRunnable(this)).start();
	}

	private void initTopTabs() {
		View view = View.inflate(getPageContext(), R.layout.layout_shops_goods_list_tab, null);
		// Vertical orientation stacks the tab bar below the existing title content.
		getBaseTopLayout().setOrientation(LinearLayout.VERTICAL);
		getBaseTopLayout().addView(view);
		// 默认
		tabDefault = findView(view, R.id.tv_main_in_list_tab_defalut);
		// 分类
		tabClass = findView(view, R.id.tv_main_in_list_tab_class);
		// 销量
		tabSales = findView(view, R.id.tv_main_in_list_tab_sales);
		// 价格筛选
		priceSortLayout = findView(view, R.id.ll_main_in_list_tab_price);
		tabPrice = findView(view, R.id.tv_main_in_list_tab_price);
		// 排序
		LinearLayout priceSort = findView(view, R.id.ll_main_in_list_filter);
		// 设置默认选择
		tabDefault.setTextColor(getResources().getColor(R.color.gray_60));
		// The initial styles mark Default as selected, matching sortState "1".
		tabDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_selected);
		tabSales.setTextColor(getResources().getColor(R.color.gray_99));
		tabSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
		tabPrice.setTextColor(getResources().getColor(R.color.gray_99));
		tabPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right89, R.drawable.tab_indicator_normal);

		tabDefault.setOnClickListener(this);
		tabClass.setOnClickListener(this);
		tabSales.setOnClickListener(this);
		priceSortLayout.setOnClickListener(this);
		priceSort.setOnClickListener(this);
	}

	/**
	 * 刷新顶部按钮样式并重新加载
	 */
	private void refreshTabStyles() {
		// 1默认，2、3价格，4销量
		int index = -1;
		// Maps sortState "1"-"4" to indexes 0-3. Any other value leaves -1, so no style changes,
		// but the reload below still runs.
		switch (sortState) {
		case "1":
			index = 0;
			break;
		case "2":
			index = 1;
			break;
		case "3":
			index = 2;
			break;
		case "4":
			index = 3;
			break;
		}
		switch (index) {
		case 0:
			tabDefault.setTextColor(getResources().getColor(R.color.gray_60));
			tabDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_selected);
			tabSales.setTextColor(getResources().getColor(R.color.gray_99));
			tabSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
			tabPrice.setTextColor(getResources().getColor(R.color.gray_99));
			tabPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right89, R.drawable.tab_indicator_normal);
			break;
		case 1:
			tabDefault.setTextColor(getResources().getColor(R.color.gray_99));
			tabDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
			tabSales.setTextColor(getResources().getColor(R.color.gray_99));
			tabSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
			tabPrice.setTextColor(getResources().getColor(R.color.gray_60));
			tabPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pdown02, R.drawable.tab_indicator_selected);
			break;
		case 2:
			tabDefault.setTextColor(getResources().getColor(R.color.gray_99));
			tabDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
			tabSales.setTextColor(getResources().getColor(R.color.gray_99));
			tabSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
			tabPrice.setTextColor(getResources().getColor(R.color.gray_60));
			tabPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pdown03, R.drawable.tab_indicator_selected);
			break;
		case 3:
			tabDefault.setTextColor(getResources().getColor(R.color.gray_99));
			tabDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_normal);
			tabSales.setTextColor(getResources().getColor(R.color.gray_60));
			tabSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator_selected);
			tabPrice.setTextColor(getResources().getColor(R.color.gray_99));
			tabPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right89, R.drawable.tab_indicator_normal);
			break;
		}
		// Every tab change shows a blocking progress dialog and reloads from page 1.
		// processHandlerMsg dismisses the dialog when the result arrives.
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.loading, false);
		onRefresh();
	}

	/**
	 * 显示二级分类弹出框
	 */
	private void showSecondClassPopup() {
		if (secondClassPopup == null) {
			secondClassPopup = new SecondClassPopup(getPageContext());
		}
		// The popup gets the current secondClassList on every showing.
		secondClassPopup.setClassList(getPageContext(), secondClassList, new ClassChooseClickListener(this));
		secondClassPopup.showAsDropDown(getBaseTopLayout(), 0, 0);
	}

	/**
	 * 显示分类弹出框
	 * 
	 * @param isshowrefresh
	 *            是否同步选中状态
	 */
	final void showClassPopup(boolean isshowrefresh) {
		if (classPopup == null) {
			classPopup = new GoodsClassPopup(getPageContext());
		}
		if (isshowrefresh) {
			// The is_choose flags are rewritten only when the selection changed since the last
			// showing. Entries are matched by getClass_id.
			if (!selectedClassName.equals(currentClassName)) {
				// Only the entry whose class id equals selectedClassName gets "1". For example,
				// selecting "12" marks class 12 and clears the "all" entry's flag.
				for (ShopsGoodsClassListModel modeli : classList) {
					if (selectedClassName.equals(modeli.getClass_id())) {
						modeli.setIs_choose("1");
					} else {
						modeli.setIs_choose("0");
					}
				}
			}
			// When isshowrefresh is false, currentClassName keeps its old id, so the second-level
			// list below belongs to the earlier selection.
			currentClassName = selectedClassName;
		}

		// The right-hand list is the second-level list indexed under currentClassName. For "0" it
		// is the empty list given to the "all" entry.
		classPopup.showClassLists(getPageContext(), classList, secondClassMap.get(currentClassName),
				new FirstClassClickListener(this), new SecondClassClickListener(this));
		classPopup.showAsDropDown(getBaseTopLayout(), 0, 0);
	}

	/**
	 * 改变商品库存状态
	 * 
	 * @param is_in_store
	 *            状态
	 * @param clickIndex
	 *            点击行
	 */
	private void toggleGoodsStock(String is_in_store, int clickIndex) {
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.waiting, false);
		// The row index travels with the request, and case 1 of processHandlerMsg uses it as arg2
		// to flip that row.
		new GoodsFavoriteThread(this, clickIndex, is_in_store).start();
	}
}
