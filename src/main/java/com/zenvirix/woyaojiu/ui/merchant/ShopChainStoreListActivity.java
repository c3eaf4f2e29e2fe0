/*
 * Paged list of store entries, loaded 30 per page. getListDataInThread reads "mark" and "user_id"
 * from the launching intent, calls MerchantRequest.getMerchantList with the page number and parses
 * the JSON into ShopChainStoreListModel items. Clicking a row opens this same activity again with
 * type 1, mark "0" and that row's user_id, so the next screen's request is made with the chosen
 * row's user_id.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.merchant.ShopChainStoreListAdapter;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.ShopChainStoreListModel;

import java.util.List;

public class ShopChainStoreListActivity extends HHBaseRefreshListViewActivity<ShopChainStoreListModel> {
    private int type;

    @Override
    protected void onItemClicked(int position) {
        Intent intent = new Intent(getPageContext(), ShopChainStoreListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("mark", "0");
        // position indexes the currently loaded page data, so it must stay within the items
        // already fetched.
        intent.putExtra("user_id", getPageDataList().get(position).getUser_id());
        startActivity(intent);
    }

    @Override
    protected int getPageSize() {
        return 30;
    }

    @Override
    protected void initPageParams() {
        setPageTitle(R.string.zenvirix_ptgys);
        // A retry listener is attached only to the no-data state view.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new ShopChainStoreRetryListener(this), false);
    }

    @Override
    protected BaseAdapter createAdapter(List<ShopChainStoreListModel> list) {
        ShopChainStoreListAdapter adapter = new ShopChainStoreListAdapter(getPageContext(), list);
        // type defaults to 0 when the extra is absent, as on the first screen, while screens
        // opened from a row click receive 1; the adapter is told which one applies.
        type = getIntent().getIntExtra("type", 0);
        adapter.setType(type);
        return adapter;
    }

    @Override
    protected List<ShopChainStoreListModel> getListDataInThread(int page) {
        // 请求参数
        String mark = getIntent().getStringExtra("mark");
        String user_id = getIntent().getStringExtra("user_id");
        String json = MerchantRequest.getMerchantList(mark,user_id, page);
        return ModelParser.parseList(ShopChainStoreListModel.class, json);
    }
}
