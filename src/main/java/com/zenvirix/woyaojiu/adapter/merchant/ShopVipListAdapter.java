/*
 * Shows VIP member rows with a head image, the nickname and login name on one line, and the
 * registration time after a localized prefix. Child views are kept in a ViewHolder in the view tag
 * so recycled rows skip the lookups.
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
import com.zenvirix.woyaojiu.model.merchant.ShopVipListModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

/**
 * 商户vip列表适配器
 */
public class ShopVipListAdapter extends HHBaseAdapter<ShopVipListModel> {

    public ShopVipListAdapter(Context context, List<ShopVipListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a row built here gets a new holder; a recycled row must carry the holder set as its
        // tag.
        if (null == view) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), 2131493025, null);
            holder.imageView = ViewUtil.findView(view, R.id.iv_isvl_head);
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_isvl_name);
            holder.timeTextView = ViewUtil.findView(view, R.id.tv_isvl_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopVipListModel vipListModel = getList().get(position);
        ImageLoader.getInstance().loadImage(getContext(), 2131230882, vipListModel.getHead_img(),
                holder.imageView);
        // Both names share one text view, so a nickname "Star" and a login "star01" display as
        // "Star | star01".
        holder.nameTextView.setText(vipListModel.getNick_name() + " | " + vipListModel.getLogin_name());
        // Prefix and time are joined with no separator, so any spacing must come from the string
        // resource itself.
        holder.timeTextView.setText(getContext().getString(2131755345) + vipListModel.getRegist_time());
        return view;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView nameTextView, timeTextView;
    }

}
