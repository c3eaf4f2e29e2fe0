/*
 * Lists the goods of a shopping-cart order on the order confirmation screen. getView inflates the
 * item layout once and caches its image and six text views in a ViewHolder tag. On every bind it
 * fills the photo, name, up to two specification lines, sale price, struck-through market price
 * and buy quantity from the model at that position. Each field is written on every call, with
 * empty text for missing specifications, so recycled rows show only the current goods.
 */
package com.zenvirix.woyaojiu.adapter.shops;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;

import java.util.List;

public class ShopsShopCartOrderConfirmGoodsListAdapter extends HHBaseAdapter<ShopsOrderGoodsInfoModel> {
    public ShopsShopCartOrderConfirmGoodsListAdapter(Context context, List<ShopsOrderGoodsInfoModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_shops_shopcartorderconfirm_goods_list, null);
            holder.goodsImgImageView = ViewUtil.findView(view,R.id.iv_shopsshopcartorderconfirmgoodslist_img);
            holder.goodsNameTextView = ViewUtil.findView(view,R.id.tv_shopsshopcartorderconfirmgoodslist_goodsname);
            holder.firstSpecificationTextView = ViewUtil.findView(view,R.id.tv_shopsshopcartorderconfirmgoodslist_firstspecification);
            holder.secondSpecificationTextView = ViewUtil.findView(view,R.id.tv_shopsshopcartorderconfirmgoodslist_secondspecification);
            holder.sellPriceTextView = ViewUtil.findView(view,R.id.tv_shopsshopcartorderconfirmgoodslist_sellprice);
            holder.originalPriceTextView = ViewUtil.findView(view,R.id.tv_shopsshopcartorderconfirmgoodslist_originalprice);
            holder.buyNumTextView = ViewUtil.findView(view,R.id.tv_shopsshopcartorderconfirmgoodslist_buynum);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every field below is read from the model at position i, so that entry must not be null.
        ShopsOrderGoodsInfoModel shopsOrderGoodsInfoModel = getList().get(i);
        //商品图片
        ImageLoader.getInstance().loadImage(getContext(), R.drawable.ic_image_default, shopsOrderGoodsInfoModel.getGoods_photo(), holder.goodsImgImageView);
        //商品名称
        holder.goodsNameTextView.setText(shopsOrderGoodsInfoModel.getGoods_name());
        //规格一
        if (!TextUtils.isEmpty(shopsOrderGoodsInfoModel.getFirst_specification_name()) && !TextUtils.isEmpty(shopsOrderGoodsInfoModel.getFirst_specification_value_name())) {
            // A specification line is shown only when both its name and value are non-empty. For
            // example, name Color and value Red give "Color：Red" with a full-width colon. If
            // either part is null or empty, the text is cleared instead.
            holder.firstSpecificationTextView.setText(shopsOrderGoodsInfoModel.getFirst_specification_name() + "：" + shopsOrderGoodsInfoModel.getFirst_specification_value_name());
        } else {
            // Clearing is needed because a recycled row may still show the previous goods'
            // specification.
            holder.firstSpecificationTextView.setText("");
        }
        //规格二
        if (!TextUtils.isEmpty(shopsOrderGoodsInfoModel.getSecond_specification_name()) && !TextUtils.isEmpty(shopsOrderGoodsInfoModel.getSecond_specification_value_name())) {
            holder.secondSpecificationTextView.setText(shopsOrderGoodsInfoModel.getSecond_specification_name() + "：" + shopsOrderGoodsInfoModel.getSecond_specification_value_name());
        } else {
            // The second specification follows the same rule as the first, independently. Goods
            // may show neither, one or both lines.
            holder.secondSpecificationTextView.setText("");
        }
        //售价
        holder.sellPriceTextView.setText(String.format(getContext().getString(R.string.rmb), shopsOrderGoodsInfoModel.getGoods_price()));
        //原价
        holder.originalPriceTextView.getPaint().setFlags(holder.originalPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is OR-ed into the existing paint flags, so flags already set are
        // kept and repeating it on each bind changes nothing. Both prices use the rmb string
        // resource as the format pattern. The quantity below is shown after a multiplication sign,
        // so a buy number of 3 appears as ×3.
        holder.originalPriceTextView.setText(String.format(getContext().getString(R.string.rmb), shopsOrderGoodsInfoModel.getMarket_price()));
        //购买数量
        holder.buyNumTextView.setText("×" + shopsOrderGoodsInfoModel.getBuy_num());
        return view;
    }

    private class ViewHolder {
        ImageView goodsImgImageView;
        TextView goodsNameTextView,firstSpecificationTextView,secondSpecificationTextView,sellPriceTextView,originalPriceTextView,buyNumTextView;
    }

}
