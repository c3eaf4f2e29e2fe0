/*
 * Shows chain-store rows with a logo, a name, and phone, serial and turnover lines, each built
 * from a localized prefix plus the model value. The type flag given through setType decides on
 * every bind whether a sub-store count line is shown. Rows reuse their child views through the
 * ViewHolder in the view tag.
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
import com.zenvirix.woyaojiu.model.merchant.ShopChainStoreListModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

/**
 * 共享门店列表适配器
 */
public class ShopChainStoreListAdapter extends HHBaseAdapter<ShopChainStoreListModel> {
    /**
     * Defaults to 0, so the sub-store count is shown until setType is given any other value.
     */
    private int type;

    public ShopChainStoreListAdapter(Context context, List<ShopChainStoreListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (null == view) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), 2131493015, null);
            holder.imageView = ViewUtil.findView(view, R.id.iv_iscsl);
            holder.childNumTextView = ViewUtil.findView(view, R.id.tv_iscsl_child_num);
            holder.numTextView = ViewUtil.findView(view, R.id.tv_iscsl_num);
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_iscsl_name);
            holder.nickTextView = ViewUtil.findView(view, R.id.tv_iscsl_nick);
            holder.priceTextView = ViewUtil.findView(view, R.id.tv_iscsl_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopChainStoreListModel model = getList().get(position);
        ImageLoader.getInstance().loadImage(getContext(), 2131230882, model.getMerchant_logo(),
                holder.imageView);
        holder.nameTextView.setText(model.getMerchant_name());
        holder.nickTextView.setText(getContext().getString(2131755574) + model.getMerchant_tel());
        holder.numTextView.setText(getContext().getString(2131755568) + model.getMerchant_sn());
        // Unlike the phone and serial lines, the turnover line puts an explicit colon between
        // prefix and value.
        holder.priceTextView.setText(getContext().getString(2131755397) + ":" + model.getTurnover());
        // Visibility is set in both branches because a recycled row may come from a bind made
        // under another type. The count goes into a format string, so that resource needs a
        // placeholder matching the value.
        if (type == 0) {
            holder.childNumTextView.setText(String.format(getContext().getString(2131755113), model.getMerchant_num()));
            holder.childNumTextView.setVisibility(View.VISIBLE);
        } else {
            holder.childNumTextView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 设置类型
     *
     * @param type 为0时显示下属门店数量，否则隐藏
     */
    public void setType(int type) {
        // Only stores the flag; rows already on screen keep their count line as it was until
        // getView binds them again.
        this.type = type;
    }

    private class ViewHolder {
        TextView nameTextView, childNumTextView, nickTextView, priceTextView, numTextView;
        ImageView imageView;
    }

}
