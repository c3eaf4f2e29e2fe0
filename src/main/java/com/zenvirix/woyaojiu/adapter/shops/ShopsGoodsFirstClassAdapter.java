/*
 * Renders first-level goods class entries as filter rows whose look depends on whether the entry
 * is chosen. getView inflates the shared filter row once per recycled view and fixes its text view
 * to full width, 60 dp high, with centred text. On each bind it sets the name and picks a selected
 * or unselected style from the model's is_choose flag.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;

import java.util.List;

/**
 * 描述：商品一级搜索条件
 * <p>
 */

public class ShopsGoodsFirstClassAdapter extends HHBaseAdapter<ShopsGoodsClassListModel> {
    public ShopsGoodsFirstClassAdapter(Context context, List<ShopsGoodsClassListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_shops_filter, null);
            holder.textView = ViewUtil.findView(view, R.id.tv_shops_filter);
            holder.layout = ViewUtil.findView(view, R.id.ll_shops_filter);
            // dip2px converts 60 dp to pixels for the current screen density. Layout params,
            // padding and gravity are set only when the row is created, because they do not depend
            // on the item.
            int height = DensityUtils.dip2px(getContext(), 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            holder.textView.setLayoutParams(params);
            holder.textView.setPadding(0, 0, 0, 0);
            holder.textView.setGravity(Gravity.CENTER);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopsGoodsClassListModel model = getList().get(i);
        holder.textView.setText(model.getName());
        TextPaint textPaint = holder.textView.getPaint();
        // Only the exact string "1" counts as chosen; null or any other value takes the unselected
        // style. Every attribute changed in one branch is reset in the other, so recycled rows
        // never keep the previous item's bold, size, colour, icon or background.
        if ("1".equals(model.getIs_choose())) {
            textPaint.setFakeBoldText(true);
            // setTextSize with a plain number uses scaled pixels, so chosen entries are 16 sp
            // against 14 sp for the rest.
            holder.textView.setTextSize(16);
            holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.good_blue));
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shops_filter_choose, 0, 0, 0);
            // The text view and its enclosing layout get the same background so the whole row
            // changes colour, not just the text area.
            holder.textView.setBackgroundResource(R.color.white);
            holder.layout.setBackgroundResource(R.color.white);
        } else {
            textPaint.setFakeBoldText(false);
            holder.textView.setTextSize(14);
            holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shops_filter_not_choose, 0, 0, 0);
            holder.textView.setBackgroundResource(R.color.good_background);
            holder.layout.setBackgroundResource(R.color.good_background);
        }
        return view;
    }

    private class ViewHolder {
        TextView textView;
        LinearLayout layout;
    }

}
