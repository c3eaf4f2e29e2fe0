/*
 * Shows a goods item's comments as a paged, refreshable list on HHBaseRefreshListViewActivity. The
 * base class calls getListDataInThread with a page number off the main thread, and each page of
 * parsed ShopsCommentListModel rows is shown by the ShopsCommentListAdapter that createAdapter
 * builds. Rows do nothing when tapped.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.support.v4.content.ContextCompat;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsCommentListAdapter;
import com.zenvirix.woyaojiu.api.GoodsRequest;
import com.zenvirix.woyaojiu.model.shops.ShopsCommentListModel;

import java.util.List;

/**
 * 评论列表
 */
public class ShopsCommentListActivity extends HHBaseRefreshListViewActivity<ShopsCommentListModel> {
    @Override
    protected int getPageSize() {
        // Each page request asks for up to 30 comments.
        return 30;
    }

    @Override
    protected BaseAdapter createAdapter(List<ShopsCommentListModel> list) {
        return new ShopsCommentListAdapter(getPageContext(), list);
    }

    @Override
    protected List<ShopsCommentListModel> getListDataInThread(int page) {
        // goods_id is read from the launching intent on every page request, so the intent must
        // carry it.
        String goods_id = getIntent().getStringExtra("goods_id");
        String json = GoodsRequest.getGoodsCommentList(goods_id, page);

        return ModelParser.parseList(ShopsCommentListModel.class, json);
    }

    @Override
    public void initValues() {
        super.initValues();
        // 设置背景
        getPageListView().setBackgroundColor(ContextCompat.getColor(getPageContext(),R.color.gray_f2f2f7));
        // 8 dp of divider is converted to pixels for the screen density before being applied.
        int height = DensityUtils.dip2px(getPageContext(), 8);
        getPageListView().setDividerHeight(height);
    }


    @Override
    protected void initPageParams() {
        setPageTitle(R.string.no_comment);
        // An empty result shows the no_comment text and attaches CommentRetryListener, which is
        // given this activity.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new CommentRetryListener(this) , false);
    }

    @Override
    protected void onItemClicked(int position) {
        //无点击事件
    }
}
