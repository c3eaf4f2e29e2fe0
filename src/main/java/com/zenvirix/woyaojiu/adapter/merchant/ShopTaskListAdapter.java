/*
 * Fills task rows with a task name, its highest reward and a start–end time range, reusing each
 * row's three text views through a ViewHolder stored in the view tag.
 */
package com.zenvirix.woyaojiu.adapter.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.ShopTaskListModel;

import java.util.List;

/**
 * 商户任务列表适配器
 */
public class ShopTaskListAdapter extends HHBaseAdapter<ShopTaskListModel> {

    public ShopTaskListAdapter(Context context, List<ShopTaskListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its views are looked up only when no recycled row is offered.
        if (null == view) {
            view = View.inflate(getContext(), 2131493024, null);
            holder = new ViewHolder();
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_istl_name);
            holder.priceTextView = ViewUtil.findView(view, R.id.tv_istl_price);
            holder.timeTextView = ViewUtil.findView(view, R.id.tv_istl_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopTaskListModel shopTaskListModel = getList().get(position);
        holder.nameTextView.setText(shopTaskListModel.getTask_name());
        holder.priceTextView.setText(shopTaskListModel.getHighest_reward());
        // Start and end are joined by an em dash through string concatenation, so a start of "a"
        // and an end of "b" show "a—b", and a null value appears as the text "null".
        holder.timeTextView.setText(shopTaskListModel.getStart_time() + "—" + shopTaskListModel.getEnd_time());
        return view;
    }

    private class ViewHolder {
        TextView nameTextView, priceTextView, timeTextView;
    }

}
