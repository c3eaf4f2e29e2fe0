package com.zenvirix.woyaojiu.ui.shops;

import android.support.v4.content.ContextCompat;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.e_2;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.u;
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
    protected int n() {
        return 30;
    }

    @Override
    protected BaseAdapter b(List<ShopsCommentListModel> list) {
        return new ShopsCommentListAdapter(getPageContext(), list);
    }

    @Override
    protected List<ShopsCommentListModel> g(int page) {
        // goods_id is read from the launching intent on every page request. If the extra is
        // absent, null is passed to the request.
        String goods_id = getIntent().getStringExtra("goods_id");
        String json = GoodsRequest.getGoodsCommentList(goods_id, page);

        // The response for this page is parsed as a list of ShopsCommentListModel.
        return u.b(ShopsCommentListModel.class, json);
    }

    @Override
    public void initValues() {
        super.initValues();
        // 设置背景
        m().setBackgroundColor(ContextCompat.getColor(getPageContext(),R.color.gray_f2f2f7));
        int height = e_2.a(getPageContext(), 8);
        m().setDividerHeight(height);
    }


    @Override
    protected void o() {
        f(R.string.no_comment);
        // An empty result shows the no_comment text and attaches CommentReloadListener, which is
        // given this activity.
        getLoadViewManager().a(HHLoadState.NODATA, new CommentReloadListener(this) , false);
    }

    @Override
    protected void h(int position) {
        //无点击事件
    }
}
