/*
 * Lists the current user's VIP fans page by page on top of the refresh-list base activity, which
 * drives paging and renders rows through ShopVipListAdapter. Each page asks the server with the
 * user id and the page index and parses the reply into ShopVipListModel items.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.merchant.ShopVipListAdapter;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopVipListModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.List;

/**
 * 商家的vip粉丝列表
 */
public class ShopVipListActivity extends HHBaseRefreshListViewActivity<ShopVipListModel> {

	@Override
	protected void onItemClicked(int requestPageCount) {
		
	}

	@Override
	protected void initPageParams() {
		setPageTitle(R.string.user_vip_list);
		// Clicking the empty-data view hands control to ShopVipRetryListener.
		getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new ShopVipRetryListener(this), false);
	}

	@Override
	protected BaseAdapter createAdapter(List<ShopVipListModel> list) {
		return new ShopVipListAdapter(getPageContext(), list);
	}

	@Override
	protected int getPageSize() {
		// Each request asks for 30 rows.
		return 30;
	}

	@Override
	protected List<ShopVipListModel> getListDataInThread(int pageIndex) {
		return ModelParser.parseList(ShopVipListModel.class, MerchantRequest.getUserVipList(UserPrefs.getUserId(getPageContext()), pageIndex));
	}

}
