/*
 * Binds each shop comment model to a reusable list row that shows the commenter's avatar,
 * nickname, time, comment text, star rating and an optional image gallery. getView inflates the
 * row layout once and caches its child views in a ViewHolder stored as the view tag. On every call
 * it rebinds all fields from the model at the given position, so a recycled row never keeps values
 * from its previous item.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.model.shops.ShopsCommentListModel;
import com.zenvirix.woyaojiu.view.CommentGalleryLayout;
import com.zenvirix.woyaojiu.view.MyRatingBar;

import java.util.List;

/**
 * 店铺评论
 */
public class ShopsCommentListAdapter extends HHBaseAdapter<ShopsCommentListModel> {

    public ShopsCommentListAdapter(Context context, List<ShopsCommentListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. Otherwise the holder stored as the tag by the first branch
        // is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_shops_goods_comment_list, null);
            holder.headImageView = ViewUtil.findView(view, R.id.iv_shopsgoodscommentlist_head);
            holder.nickTextView = ViewUtil.findView(view, R.id.tv_shopsgoodscommentlist_nick);
            holder.timeTextView = ViewUtil.findView(view, R.id.tv_shopsgoodscommentlist_time);
            holder.contentTextView = ViewUtil.findView(view, R.id.tv_shopsgoodscommentlist_content);
            holder.ratingBar = ViewUtil.findView(view, R.id.bar_shopsgoodscommentlist_rating);
            holder.galleryLinearLayout = ViewUtil.findView(view, R.id.lv_shopsgoodscommentlist_gallery);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopsCommentListModel model = getList().get(i);
        holder.nickTextView.setText(model.getNick_name());
        holder.timeTextView.setText(model.getAdd_time());
        holder.contentTextView.setText(model.getComment());
        // 初始化数据
        float score = NumberUtils.parseFloatOrDefault(model.getScore(), 0f);
        // Negative scores are clamped to zero. For example, "-2" parses to -2.0 and the bar shows
        // 0 stars, while an unparsable score falls back to the 0f default.
        if (score <= 0) {
            score = 0;
        }
        holder.ratingBar.setStar(score);

        ImageLoader.getInstance().loadCircleImage(getContext(), R.drawable.ic_head, model.getHead_img(), holder.headImageView);
        // The gallery is hidden with GONE when the image list is null or empty, so it takes no
        // space. Visibility is set in both branches because a recycled row may have shown another
        // comment's images.
        if (model.getComment_img_list() != null && model.getComment_img_list().size() > 0) {
            holder.galleryLinearLayout.setVisibility(View.VISIBLE);
            //设置图片之间的间隔
            holder.galleryLinearLayout.setColumnSpacing(10);
            // The full screen width in pixels is handed to layoutImages as the width available for
            // laying out the images.
            int screenWidth = WindowUtil.getScreenWidth(getContext());
            //绘制图片
            holder.galleryLinearLayout.layoutImages(model.getComment_img_list(), screenWidth);
        } else {
            holder.galleryLinearLayout.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        ImageView headImageView;
        TextView nickTextView, timeTextView, contentTextView;
        MyRatingBar ratingBar;
        //图片画廊
        CommentGalleryLayout galleryLinearLayout;
    }
}
