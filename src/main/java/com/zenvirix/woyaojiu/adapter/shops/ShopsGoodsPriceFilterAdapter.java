/*
 * Builds the price options on the goods filter page as plain TextViews created in code rather than
 * inflated from a layout. Each new view gets 14 sp text, centred gravity and padding. On every
 * bind, its background drawable and text colour are switched by the model's is_choose flag before
 * the name is set.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsPriceFilterModel;

import java.util.List;

/**
 *
 * 描述：商品筛选条件页价格的适配器
 */

public class ShopsGoodsPriceFilterAdapter extends HHBaseAdapter<ShopsGoodsPriceFilterModel> {
    public ShopsGoodsPriceFilterAdapter(Context context, List<ShopsGoodsPriceFilterModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            holder.priceTextView = new TextView(getContext());
            // The TextView is itself the row view, so the holder stored as its tag only wraps that
            // same view.
            view = holder.priceTextView;
            holder.priceTextView.setTextSize(14);
            int padding = DensityUtils.dip2px(getContext(), 20);
            // Horizontal padding is 20 dp in pixels, and vertical padding is a third of that using
            // integer division. For example, at density 3 that gives 60 px on the sides and 20 px
            // at top and bottom.
            holder.priceTextView.setPadding(padding, padding / 3, padding, padding / 3);
            holder.priceTextView.setGravity(Gravity.CENTER);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopsGoodsPriceFilterModel model = getList().get(i);
        // Only "1" selects the chosen style. Background and text colour are set in both branches,
        // so a recycled view drops the previous item's state.
        if ("1".equals(model.getIs_choose())) {
            holder.priceTextView.setBackgroundResource(R.drawable.shape_shops_order_filter_choose);
            holder.priceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.priceTextView.setBackgroundResource(R.drawable.shape_shops_order_filter_not_choose);
            holder.priceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
        }
        holder.priceTextView.setText(model.getName());
        return view;
    }

    private class ViewHolder {
        TextView priceTextView;
    }
}
