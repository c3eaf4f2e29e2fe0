/*
 * Binds product rows with an image, a name, a struck-through market price, a member price with its
 * unit and a profit line. Taps on the share and obtain icons go to the listener from setListener,
 * with the row position and the tapped view. Child views are found once per inflated row and
 * reused through the ViewHolder in the tag, and each bind rewrites every field, so no old product
 * data survives recycling.
 */
package com.zenvirix.woyaojiu.adapter.merchant;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

/**
 * 商户产品列表适配器
 */
public class ShopDetailGoodsListAdapter extends HHBaseAdapter<MainGoodsListModel> {
    /**
     * Null until setListener is called; taps made while it is null do nothing.
     */
    private AdapterViewClickListener listener;

    public ShopDetailGoodsListAdapter(Context context, List<MainGoodsListModel> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(getContext(), 2131493023, null);
            holder = new ViewHolder();
            holder.headImageView = ViewUtil.findView(convertView, R.id.iv_isdg_head);
            holder.obtainedImageView = ViewUtil.findView(convertView, R.id.iv_isdg_obtain);
            holder.shareImageView = ViewUtil.findView(convertView, R.id.iv_isdg_share);
            holder.nameTextView = ViewUtil.findView(convertView, R.id.tv_isdg_name);
            holder.newTextView = ViewUtil.findView(convertView, R.id.tv_isdg_new);
            holder.oldTextView = ViewUtil.findView(convertView, R.id.tv_isdg_old);
            holder.profitTextView = ViewUtil.findView(convertView, R.id.tv_isdg_profit);
            holder.priceUnitTextView = ViewUtil.findView(convertView, R.id.tv_isdg_price_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainGoodsListModel listModel = getList().get(position);
        ImageLoader.getInstance().loadImage(getContext(), 2131230882, listModel.getGoods_img(),
                holder.headImageView);
        holder.nameTextView.setText(listModel.getGoods_name());
        // The market price goes into a format string, so the resource needs a placeholder matching
        // the value's type.
        String oldPrice = String.format(getContext().getString(2131755481), listModel.getMarket_price());
        holder.oldTextView.setText(oldPrice);
        // The strike-through bit is ORed into the current paint flags so the other flags are kept;
        // repeating this on a recycled row changes nothing because the bit is already set.
        holder.oldTextView.getPaint().setFlags(holder.oldTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        holder.newTextView.setText(listModel.getMember_price());
        // Prefix, amount and unit are joined with no separator, so an amount of 5 and a unit "x"
        // read as the prefix followed by "5x".
        holder.profitTextView.setText(getContext().getString(2131755491) + listModel.getProfit_amount()
                + listModel.getProfit_unit());
        // New listeners on each bind keep the reported position current on recycled rows. Both
        // icons report the same position, so the receiver tells them apart by the view.
        holder.obtainedImageView.setOnClickListener(new MyClickListener(position));
        holder.shareImageView.setOnClickListener(new MyClickListener(position));
        holder.priceUnitTextView.setText(listModel.getPrice_unit());
        return convertView;
    }

    private class ViewHolder {
        ImageView headImageView, shareImageView, obtainedImageView;
        TextView nameTextView, oldTextView, newTextView, profitTextView, priceUnitTextView;
    }

    /**
     * Keeps the bound position; the adapter's listener is read only when the tap happens.
     */
    private class MyClickListener implements View.OnClickListener {
        int posi;

        public MyClickListener(int posi) {
            this.posi = posi;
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

}
