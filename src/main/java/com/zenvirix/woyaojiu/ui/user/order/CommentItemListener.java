/*
 * One listener per goods comment block, fixed to one index. Every callback first sets the
 * activity's shared currentGoodsId to that goods, and only then calls getCurrentComment to change
 * content, score or images.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.view.View;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.OnCommentListener;

import java.util.ArrayList;

/**
 * 第index个商品的评论块的监听:内容、评分和图片都存到这个商品的评论里
 */
class CommentItemListener implements OnCommentListener {
    final ShopsAddCommentActivity activity;
    final int index;

    CommentItemListener(ShopsAddCommentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * 把当前商品设为这个评论块的商品
     */
    private void selectGoods() {
        // Each callback calls this before it reads getCurrentComment, so the shared id is always
        // this block's goods at that point.
        activity.currentGoodsId = activity.goodsList.get(index).getGoods_id();
    }

    @Override
    public void explain(String content) {
        selectGoods();
        activity.getCurrentComment().setContent(content);
    }

    @Override
    public void onItemDelClick(int position) {
        selectGoods();
        activity.removeImageAt(activity.getCurrentComment().getImg_list(), position);
    }

    @Override
    public void onGridItemClick(int position, View view) {
        selectGoods();
        ArrayList<String> imageList = activity.getCurrentComment().getImg_list();
        // 列表最后一项是添加按钮,不算已选图片
        activity.selectImage(activity.maxImageCount - imageList.size() + 1, R.color.main_color);
    }

    @Override
    public void setScore(String score) {
        selectGoods();
        activity.getCurrentComment().setScore(score);
    }
}
