/*
 * Fills brand rows with a round thumbnail and class name, and sends taps on each row's share and
 * obtain icons to one listener set through setListener. The listener gets the row position and the
 * tapped view, so the caller can tell the two icons apart. Rows reuse their child views through a
 * ViewHolder kept in the view tag.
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
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.merchant.ShopBrandListModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

/**
 * 商圈列表适配器
 */
public class ShopBrandListAdapter extends HHBaseAdapter<ShopBrandListModel> {
    /**
     * Set through setListener; while it is null, taps on the icons are ignored.
     */
    private AdapterViewClickListener listener;

    public ShopBrandListAdapter(Context context, List<ShopBrandListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (null == view) {
            view = View.inflate(getContext(), 2131493014, null);
            holder = new ViewHolder();
            holder.headImageView = ViewUtil.findView(view, R.id.iv_sbl_head);
            holder.obtainedImageView = ViewUtil.findView(view, R.id.iv_sbl_obtain);
            holder.shareImageView = ViewUtil.findView(view, R.id.iv_sbl_share);
            holder.nameTextView = ViewUtil.findView(view, R.id.tv_sbl_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopBrandListModel listModel = getList().get(position);
        ImageLoader.getInstance().loadCircleImage(getContext(), 2131230890, listModel.getWeb_thumbimg(), holder.headImageView);
        holder.nameTextView.setText(listModel.getClass_name());
        // New listeners are attached on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        holder.shareImageView.setOnClickListener(new MyClickListener(position));
        holder.obtainedImageView.setOnClickListener(new MyClickListener(position));
        return view;
    }

    /**
     * Holds the position captured at bind time, while the listener field is read only at tap time,
     * so a listener set after rows are shown still receives their clicks.
     */
    private class MyClickListener implements View.OnClickListener {
        int posi;

        public MyClickListener(int position) {
            posi = position;
        }

        @Override
        public void onClick(View v) {
            if (null != listener) {
                listener.adapterViewClick(posi, v);
            }
        }

    }

    public void setListener(AdapterViewClickListener listener) {
        this.listener = listener;
    }

    private class ViewHolder {
        ImageView headImageView, shareImageView, obtainedImageView;
        TextView nameTextView;
    }

}
