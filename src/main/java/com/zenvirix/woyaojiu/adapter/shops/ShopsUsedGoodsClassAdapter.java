/*
 * Renders first- or second-level filter conditions for second-hand goods from any list of
 * FilterCondition items. A type string given at construction chooses the colour scheme. getView
 * inflates the shared filter row once at 40 dp high. On every bind it sets the condition name,
 * left-aligns the text with 10 dp start padding, and picks colours from the type and the item's
 * choose flag.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.FilterCondition;

import java.util.List;

/**
 * 描述：二手商品筛选条件适配器（一级、二级）
 * <p>
 */

public class ShopsUsedGoodsClassAdapter extends HHBaseAdapter {
    /**
     * Set only in the constructor. It must not be null, because switching on a null String throws
     * NullPointerException. getView styles only "1" and "2"; any other value leaves text colour
     * and background as they were on the reused view.
     */
    private String type;

    public ShopsUsedGoodsClassAdapter(Context context, List<? extends FilterCondition> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_shops_filter, null);
            holder = new ViewHolder();
            holder.textView = ViewUtil.findView(view, R.id.tv_shops_filter);
            int height = DensityUtils.dip2px(getContext(), 40);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            holder.textView.setLayoutParams(params);
            // Padding is zeroed on creation and then reset to 10 dp start padding on each bind
            // below.
            holder.textView.setPadding(0, 0, 0, 0);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The base adapter is raw-typed here, so each element is cast to FilterCondition. The
        // constructor accepts only lists of FilterCondition subtypes, which keeps the cast valid.
        FilterCondition condition = (FilterCondition) getList().get(position);
        holder.textView.setText(condition.getName());
        holder.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        holder.textView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, 0, 0);
        switch (type) {
            case "1":
                // For level one, the chosen entry gets good_blue text on the good_background
                // colour and the others get black text on white, so the selected row stands out
                // from the rest.
                if ("1".equals(condition.isChoose())) {
                    holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.good_blue));
                    holder.textView.setBackgroundColor(getContext().getResources().getColor(R.color.good_background));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                    holder.textView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                }
                break;
            case "2":
                // For level two, every row shares the good_background colour and only the text
                // colour marks the chosen entry: good_blue for "1", font_gray otherwise.
                holder.textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.good_background));
                if ("1".equals(condition.isChoose())) {
                    holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.good_blue));
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_gray));
                }
                break;
        }
        return view;
    }

    private class ViewHolder {
        TextView textView;
        LinearLayout layout;
    }
}
