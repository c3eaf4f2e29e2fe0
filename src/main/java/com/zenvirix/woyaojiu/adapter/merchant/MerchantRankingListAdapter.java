/*
 * Binds each ranked merchant entry to a recycled row by inflating the row once and caching its
 * child views in a ViewHolder stored as the view tag, then filling logo, name, phone, order and
 * serial texts from the model at that position. The rank badge is chosen from the list position
 * alone, so the list must already be in ranking order.
 */
package com.zenvirix.woyaojiu.adapter.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.MerchantRankingModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

/**
 * 商户排行榜列表适配器
 */
public class MerchantRankingListAdapter extends HHBaseAdapter<MerchantRankingModel> {

    public MerchantRankingListAdapter(Context context, List<MerchantRankingModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row is offered, so the layout is inflated and searched
        // once; later binds take the holder from the tag and skip the findView lookups.
        if (null == view) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), 2131493020, null);
            holder.numTextView = ViewUtil.findView(view, R.id.tv_imrl_num);
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_imrl_name);
            holder.nickTextView = ViewUtil.findView(view, R.id.tv_imrl_nick);
            holder.priceTextView = ViewUtil.findView(view, R.id.tv_imrl_price);
            holder.merchantNumTextView = ViewUtil.findView(view, R.id.tv_imrl_merchant_num);
            holder.imageView = ViewUtil.findView(view, R.id.iv_imrl);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position indexes the adapter's list directly, so it must stay below the list size.
        MerchantRankingModel model = getList().get(position);
        ImageLoader.getInstance().loadCircleImage(getContext(), 2131230880, model.getMerchant_logo(),
                holder.imageView);
        holder.nameTextView.setText(model.getMerchant_name());
        holder.nickTextView.setText(model.getMerchant_tel());
        holder.priceTextView.setText(model.getMerchant_order());
        holder.merchantNumTextView.setText(model.getMerchant_sn());

        // 前三名显示图标，其余显示名次
        if (position == 0) {
            holder.numTextView.setBackgroundResource(2131231178);
            holder.numTextView.setText("");
        } else if (1 == position) {
            holder.numTextView.setBackgroundResource(2131231180);
            holder.numTextView.setText("");
        } else if (2 == position) {
            holder.numTextView.setBackgroundResource(2131231179);
            holder.numTextView.setText("");
        } else {
            holder.numTextView.setText((position + 1) + "  ");
            holder.numTextView.setBackgroundResource(0);
        }
        return view;
    }

    private class ViewHolder {
        TextView numTextView, nickTextView, nameTextView, priceTextView, merchantNumTextView;
        ImageView imageView;
    }

}
