/*
 * Displays second-level shop goods classes as image-and-name cells. getView inflates the cell
 * once, then on every bind sizes the image to a square whose side is a third of the screen width
 * less 140 dp. It then loads the thumbnail with a default drawable and sets the class name.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;

import java.util.List;

/**
 *
 * ClassName:店铺商品二级分类的adapter
 */

public class ShopsGoodsSecondClassAdapter extends HHBaseAdapter<ShopsGoodsSecondClassListModel> {

    public ShopsGoodsSecondClassAdapter(Context context, List<ShopsGoodsSecondClassListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_shops_goods_second_class, null);
            holder.imageView = ViewUtil.findView(view, R.id.iv_shops_img_second);
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_shops_img_name_second);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopsGoodsSecondClassListModel model = getList().get(position);
        // The side length is recomputed on every bind. For example, on a 1080 px screen at density
        // 3, (1080 - 420) / 3 gives a 220 px square; integer division drops any remainder.
        int width = (WindowUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 140)) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        holder.imageView.setLayoutParams(params);
        // The default drawable is passed along with the thumbnail URL. The load runs on every
        // bind, so a recycled cell is given the current item's image.
        ImageLoader.getInstance().loadImage(getContext(), R.drawable.ic_image_default, model.getWeb_thumb_img(), holder.imageView);
        holder.nameTextView.setText(model.getClass_name());
        return view;
    }

    private class ViewHolder {
        TextView nameTextView;
        ImageView imageView;
    }
}
