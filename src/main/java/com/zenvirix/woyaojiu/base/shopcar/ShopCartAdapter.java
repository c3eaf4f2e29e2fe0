/*
 * Binds cart goods rows to the item_shop_car layout and reuses row views through a ViewHolder kept
 * in each view's tag. Each row shows a photo and a name. Normally it also shows the price, the buy
 * quantity and a check icon drawn from is_check. The constructor flag switches every row to a
 * greyed invalid-goods style with no icon and no quantity controls. Clicks go out with the row
 * position: the icon to an OnBuyNumChangeListener, minus and plus to an AdapterViewClickListener.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.b.OnBuyNumChangeListener;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartGoodsListModel;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

public class ShopCartAdapter extends HHBaseAdapter<ShopsShoppingCartGoodsListModel> {
    /*为true时按失效商品样式显示，隐藏选择按钮*/
    private boolean showCheckbox = false;

    public ShopCartAdapter(Context context, List<ShopsShoppingCartGoodsListModel> list) {
        super(context, list);
    }

    /**
     * Passing true draws every row as invalid goods; the two-argument constructor keeps false.
     */
    public ShopCartAdapter(Context context, List<ShopsShoppingCartGoodsListModel> list, boolean showCheckbox) {
        super(context, list);
        this.showCheckbox = showCheckbox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row, so the layout is inflated and its child views are
        // cached in a ViewHolder set as the tag. Recycled rows read that holder back, so the tag
        // must always be a ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_shop_car,
                    null);
            holder.checkIcon = ViewUtil.findView(
                    convertView, R.id.tv_shop_car_check_icon);

            holder.flagView = ViewUtil.findView(
                    convertView, R.id.tv_item_shop_car_flag_icon);
            holder.photo = ViewUtil.findView(
                    convertView, R.id.iv_item_shop_car_img);

            holder.name = ViewUtil.findView(
                    convertView, R.id.tv_shop_car_goods_name);
            holder.price = ViewUtil.findView(
                    convertView, R.id.tv_shop_car_goods_price);
            holder.numLayout = ViewUtil.findView(
                    convertView, R.id.ll_item_shop_car_count);
            holder.minusButton = ViewUtil.findView(
                    convertView, R.id.tv_item_shop_car_decrement);
            holder.numText = ViewUtil.findView(
                    convertView, R.id.tv_item_shop_car_num);
            holder.plusButton = ViewUtil.findView(
                    convertView, R.id.tv_item_shop_car_increment);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopsShoppingCartGoodsListModel model = getList().get(position);

        ImageLoader.getInstance().loadImage(getContext(), R.drawable.ic_default
                , model.getGoods_photo(), holder.photo);
        holder.name.setText(model.getGoods_name());

        // Invalid style: hint colours, the invalid price text and the flag icon. The quantity row
        // and check icon are hidden, and no click listeners are attached here.
        if (showCheckbox) {
            holder.name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_hint));
            holder.checkIcon.setVisibility(View.GONE);
            holder.flagView.setVisibility(View.VISIBLE);

            holder.price.setTextColor(ContextCompat.getColor(getContext(), R.color.text_hint));
            holder.price.setText(getContext().getString(R.string.shop_singleInvalid_goods));

            holder.numLayout.setVisibility(View.GONE);

        } else {
            holder.name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            holder.price.setTextColor(ContextCompat.getColor(getContext(), R.color.red2));

            holder.price.setText(String.format(getContext().getString(R.string.shop_single_goods),
                    model.getGoods_price()));
            holder.numText.setText(model.getBuy_num());
            holder.flagView.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.VISIBLE);

            // Only the exact string "1" counts as checked; null or any other value shows the
            // unchecked icon.
            if ("1".equals(model.getIs_check())){
                holder.checkIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_icon_y, 0, 0, 0);
            }else {
                holder.checkIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_icon_n, 0, 0, 0);
            }

            // Listeners are created on every bind with the current position, so a recycled view
            // never keeps the position of its earlier row.
            holder.checkIcon.setOnClickListener(new CheckClickListener(position));

            holder.minusButton.setOnClickListener(new ItemClickListener(position));
            holder.plusButton.setOnClickListener(new ItemClickListener(position));
        }

        return convertView;
    }

    /**
     * One class serves both minus and plus, and the receiver tells them apart by the clicked view
     * passed along with the position.
     */
    private class ItemClickListener implements View.OnClickListener{
        int position;

        private ItemClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            //进行增减处理
            if (itemClickListener != null) {
                // Clicks are dropped until setItemClickListener has supplied a listener.
                itemClickListener.adapterViewClick(position, v);
            }
        }
    }

    /**
     * Passes the row's current is_check value without flipping it. The icon changes only after the
     * listener updates the model and the list is redrawn.
     */
    private class CheckClickListener implements View.OnClickListener{

        int position;

        public CheckClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (checkListener != null){
                checkListener.onBuyNumChanged(position,getList().get(position).getIs_check());
            }
        }
    }


    private AdapterViewClickListener itemClickListener;

    private OnBuyNumChangeListener checkListener;


    public void setOnCheckedChangeListener(OnBuyNumChangeListener listener){
        this.checkListener = listener;
    }

    public void setItemClickListener(AdapterViewClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holds the row's child views so that rebinding a recycled row needs no further lookups.
     */
    private class ViewHolder {
        TextView checkIcon;
        TextView flagView;
        ImageView photo;
        TextView name;
        TextView price;
        LinearLayout numLayout;
        TextView minusButton;
        TextView numText;
        TextView plusButton;
    }


}
