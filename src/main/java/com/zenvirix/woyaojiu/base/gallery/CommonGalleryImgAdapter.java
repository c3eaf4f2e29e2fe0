/*
 * Grid adapter that binds each CommonGalleryImageImp to a recycled cell. The placeholder entry
 * shows a fixed add icon with no delete button. Every other entry loads its thumbnail through
 * ImageLoader with a default image and shows the delete button. Delete taps are forwarded with the
 * position to the hosting context, which then edits the list itself.
 */
package com.zenvirix.woyaojiu.base.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

import java.util.List;

/**
 * 选择图片的网格适配器;big_img为"add"的一项显示添加按钮。
 * 删除按钮的点击交给实现了AdapterViewClickListener的context。
 */
public class CommonGalleryImgAdapter extends HHBaseAdapter<CommonGalleryImageImp> {

    /**
     * The cast only widens the element type for reading, so callers can pass lists of subclasses
     * such as UserFeedBackGalleryModel.
     */
    @SuppressWarnings("unchecked")
    public CommonGalleryImgAdapter(Context context, List<? extends CommonGalleryImageImp> list) {
        super(context, (List<CommonGalleryImageImp>) list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_common_gallery_img, null);
            holder = new ViewHolder();
            holder.imageView = ViewUtil.findView(convertView, R.id.iv_common_gallery_img);
            holder.deleteView = ViewUtil.findView(convertView, R.id.tv_feed_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommonGalleryImageImp model = getList().get(position);
        if ("add".equals(model.getBig_img())) {
            holder.imageView.setImageResource(R.drawable.user_icon_add);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().loadImage(getContext(), R.drawable.default_image, model.getThumb_img(), holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind, not only when the cell is created, because a recycled
        // cell moves to other positions and the captured position must be the current one.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context does not implement AdapterViewClickListener, the tap does
                // nothing.
                if (getContext() instanceof AdapterViewClickListener) {
                    ((AdapterViewClickListener) getContext()).adapterViewClick(position, v);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView deleteView;
    }
}
