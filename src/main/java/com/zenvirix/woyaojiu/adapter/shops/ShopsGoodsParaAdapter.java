/*
 * Shows goods parameters as name and value rows. getView inflates the row layout once, caches both
 * text views in a ViewHolder tag, and on each call writes the attribute name and value of the
 * model at that position.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsParaModel;

import java.util.List;

/**
 *
 * 描述：商品参数
 */

public class ShopsGoodsParaAdapter extends HHBaseAdapter<ShopsGoodsParaModel> {

    public ShopsGoodsParaAdapter(Context context, List<ShopsGoodsParaModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_shops_goods_para, null);
            holder = new ViewHolder();
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_shops_goods_para_name);
            holder.valuesTextView = ViewUtil.findView(view, R.id.tv_shops_goods_para_values);
            view.setTag(holder);
        } else {
            // Recycled rows reuse the holder set as the tag when they were first created. Both
            // texts are overwritten below, so no previous values remain.
            holder = (ViewHolder) view.getTag();
        }
        ShopsGoodsParaModel model = getList().get(position);
        holder.nameTextView.setText(model.getGoods_class_attribute_name());
        holder.valuesTextView.setText(model.getGoods_classattribute_value_name());
        return view;
    }

    private class ViewHolder {
        TextView nameTextView, valuesTextView;

    }
}
