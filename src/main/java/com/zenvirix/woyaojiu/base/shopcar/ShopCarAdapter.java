/*
 * Binds ShopCarBean rows to item_shop_cart views for the cart list, and reuses each row's child
 * views through a ViewHolder kept in the view tag. Taps on the add, minus and check icons go
 * through ItemClickListener to an AdapterViewClickListener. That listener is the constructor's
 * context when the context implements the interface; ShopCarActivity does, so its adapterViewClick
 * receives the position and the tapped view.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

public class ShopCarAdapter extends HHBaseAdapter<ShopCarBean> {

    private AdapterViewClickListener clickListener;

    public ShopCarAdapter(Context context, List<ShopCarBean> list) {
        super(context, list);
        // When the context does not implement the listener, clickListener stays null and row taps
        // are ignored.
        if (context instanceof AdapterViewClickListener) {
            clickListener = (AdapterViewClickListener) context;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_shop_cart, null);
            holder = new ViewHolder();

            holder.checkIcon = ViewUtil.findView(convertView, R.id.iv_goods_check_result);//选择状态
            holder.goodsImage = ViewUtil.findView(convertView, R.id.iv_goods_img_activity);//商品图片
            holder.goodsName = ViewUtil.findView(convertView, R.id.tv_goods_name_activity);//商品名称
            holder.goodsPrice = ViewUtil.findView(convertView, R.id.tv_goods_price);//商品价格
            holder.buyNumText = ViewUtil.findView(convertView, R.id.tv_goods_buy_num);//购买数量

            holder.addButton = ViewUtil.findView(convertView, R.id.iv_cut_or_add_head);//加
            holder.minusButton = ViewUtil.findView(convertView, R.id.iv_cut_or_add_foot);//减

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 显示数据
        ShopCarBean bean = getList().get(position);
        // Only the exact value "1" shows the checked icon; any other value, null included, shows
        // the unchecked one.
        if ("1".equals(bean.getIsCheckIgnore())) {
            holder.checkIcon.setImageResource(R.mipmap.chekced);
        } else {
            holder.checkIcon.setImageResource(R.mipmap.check);
        }

        ImageLoader.getInstance().loadImage(getContext(), R.mipmap.temp_img, bean.getGoods_img(), holder.goodsImage);
        holder.goodsName.setText(bean.getGoods_name());
        holder.buyNumText.setText(bean.getBuy_num());
        // The price goes into the renminbi format string, and the span from index 0 to 1 sets the
        // first character to 12dp, converted to pixels.
        String goodsPrice = String.format(getContext().getString(R.string.renminbi), bean.getGoods_price());
        SpannableString goodsPriceSS = new SpannableString(goodsPrice);
        goodsPriceSS.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.goodsPrice.setText(goodsPriceSS);

        //加减
        holder.minusButton.setOnClickListener(new ItemClickListener(position));
        holder.addButton.setOnClickListener(new ItemClickListener(position));
        holder.checkIcon.setOnClickListener(new ItemClickListener(position));
        return convertView;
    }

    private class ViewHolder {
        public ImageView checkIcon;//选择状态
        public ImageView goodsImage;//商品图片
        public TextView goodsName;//商品名称
        public TextView goodsPrice;//商品价格
        public TextView buyNumText;//购买数量

        public ImageView addButton;//加
        public ImageView minusButton;//减
    }

    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the three row control ids are forwarded; taps on other views have no effect.
            switch (v.getId()) {

                case R.id.iv_cut_or_add_head:
                case R.id.iv_cut_or_add_foot:
                case R.id.iv_goods_check_result:
                    if (null != clickListener) {
                        clickListener.adapterViewClick(position, v);
                    }
                    break;
            }
        }
    }
}
