/*
 * Binds each goods item into a cell of a two-column grid: the image, the name, a price whose form
 * depends on the stored user type, an optional profit row, a shelf toggle, a delete icon and
 * divider lines. The setters only store flags, and getView reads them again on every bind, so a
 * change shows on cells bound after it. Clicks on the shelf toggle and the delete icon go through
 * MyClickListener, which passes the item position and the clicked view to the registered
 * AdapterViewClickListener.
 */
package com.zenvirix.woyaojiu.adapter.main;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;

import java.util.List;

/**
 * 类描述:商品适配器
 */

public class MainGoodsListAdapter extends HHBaseAdapter<MainGoodsListModel> {
    /**
     * When 1, getView shows the shelf toggle, but only to user type "3". Any other value hides it.
     */
    private int type = 0;
    /**
     * When 1, the bottom divider is forced visible after the grid rules have run, which overrides
     * their hiding of it on the last row.
     */
    private int lineType = 0;
    /**
     * When true, every cell shows its delete icon.
     */
    private boolean isEdit;
    /**
     * May be null, in which case MyClickListener drops the click.
     */
    private AdapterViewClickListener listener;

    public MainGoodsListAdapter(Context context, List<MainGoodsListModel> list) {
        super(context, list);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(AdapterViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * A recycled cell is reused through the holder stored in its tag. Each visibility is set in
     * both branches of every choice so that a recycled cell keeps nothing from the item it showed
     * before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.gridview_main_goods_item, null);
            holder.imageView = ViewUtil.findView(convertView, R.id.imgv_mgi_goods);
            holder.bgImageView = ViewUtil.findView(convertView, R.id.imgv_mgi_goods_bg);
            holder.nameTextView = ViewUtil.findView(convertView, R.id.tv_mgi_name);
            holder.newPriceTextView = ViewUtil.findView(convertView, R.id.tv_mgi_new_price);
            holder.oldPriceTextView = ViewUtil.findView(convertView, R.id.tv_mgi_old_price);
            holder.profitTextView = ViewUtil.findView(convertView, R.id.tv_mgi_profit);
            holder.shelfTextView = ViewUtil.findView(convertView, R.id.tv_mgi_shelf);
            holder.linearLayout = ViewUtil.findView(convertView, R.id.ll_mgi_profit);
            holder.rightLineTextView = ViewUtil.findView(convertView, R.id.tv_mgi_right_line);
            holder.leftLineTextView = ViewUtil.findView(convertView, R.id.tv_mgi_left_line);
            holder.bottomLineTextView = ViewUtil.findView(convertView, R.id.tv_mgi_bottom_line);
            holder.newUnitTextView = ViewUtil.findView(convertView, R.id.tv_mgi_new_unit);
            holder.delImageView = ViewUtil.findView(convertView, R.id.imgv_mgi_del);
            holder.profitUnitTextView = ViewUtil.findView(convertView, R.id.tv_mgi_profit_unit);
            //调整控件大小
            int width = (WindowUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 6.0F)) / 2;
            // Each image is a square half the screen wide, less 6dp. For example, a 1080px screen
            // with 6dp at 18px gives (1080 - 18) / 2 = 531px. The size is set only when the cell
            // is created, because it does not depend on the item.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            holder.imageView.setLayoutParams(params);
            holder.bgImageView.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainGoodsListModel model = getList().get(position);
        //商品图片
        ImageLoader.getInstance().loadImage(getContext(), R.drawable.dfbrt, model.getGoods_img(), holder.imageView);
        //商品名称
        holder.nameTextView.setText(model.getGoods_name());
        //设置价格信息
        String priceStr = getContext().getString(R.string.rmb_char);
        String price = "";
        // The user type picks the shown price: "2", "3" and "4" get the member price, "1" depends
        // on the item, and any other value, null included, gets the market price.
        String user = UserPrefs.getUserType(getContext());
        if ("2".equals(user) || "3".equals(user) || "4".equals(user)) {
            price = model.getMember_price();
            holder.oldPriceTextView.setText(model.getMarket_price());
            holder.oldPriceTextView.setVisibility(View.VISIBLE);
            // The strike-through bit is ORed into the existing paint flags, so the paint's other
            // flags are kept.
            holder.oldPriceTextView.getPaint().setFlags(holder.oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if ("1".equals(user)) {//普通用户分对待
            // A type "1" user sees the member price only on items whose is_member is "1".
            if ("1".equals(model.getIs_member())) {
                price = model.getMember_price();
                holder.oldPriceTextView.setText(model.getMarket_price());
                holder.oldPriceTextView.setVisibility(View.VISIBLE);
                holder.oldPriceTextView.getPaint().setFlags(holder.oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                price = model.getMarket_price();
                holder.oldPriceTextView.setVisibility(View.GONE);
            }
        } else {
            holder.oldPriceTextView.setVisibility(View.GONE);
            price = model.getMarket_price();
        }
        priceStr += price;
        // If there is no dot, or the dot is the first character, pointPosi becomes the whole
        // length, so the enlarged part covers the entire price.
        int pointPosi = price.indexOf(".");
        //如果一个小数点都没有
        if (pointPosi <= 0) {
            pointPosi = price.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
        //设置字号
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        // The span starts at 1 to skip the currency prefix, which assumes the prefix is one
        // character, and pointPosi + 1 moves the price index into priceStr. For "12.50", pointPosi
        // is 2, so characters 1 to 3 (the "12") are enlarged 1.4 times.
        builder.setSpan(sizeSpan, 1, pointPosi + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //设置粗体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, 1, pointPosi + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.newPriceTextView.setText(builder);
        //设置收益信息
        String userType = UserPrefs.getPref(getContext(), "user_type");
        // The profit row shows when the "user_type" pref is "3" or when getUserType returns "4".
        if ("3".equals(userType) || "4".equals(user)) {
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.profitTextView.setText(model.getProfit_amount());
        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }
        //设置中上架下架(本店铺)
        if (1 == type) {
            // For user type "3" the toggle is always visible. Its icon is mgi_shelf when
            // is_in_store is "0" and mgi_off_shelf otherwise.
            String userType2 = UserPrefs.getUserType(getContext());
            if ("3".equals(userType2)) {
                String isListed = model.getIs_in_store();
                if ("0".equals(isListed)) {
                    holder.shelfTextView.setVisibility(View.VISIBLE);
                    holder.shelfTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mgi_shelf, 0);
                } else {
                    holder.shelfTextView.setVisibility(View.VISIBLE);
                    holder.shelfTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mgi_off_shelf, 0);
                }
            } else {
                holder.shelfTextView.setVisibility(View.GONE);
            }
        } else {
            holder.shelfTextView.setVisibility(View.GONE);
        }
        //设置线和单位
        if (getList().size() % 2 < 1) {
            // With an even count, both cells of the last row drop the bottom line. With 4 items,
            // positions 2 and 3 have none. Even positions draw a right line and odd positions a
            // left line.
            if (position == getList().size() - 1 || position == getList().size() - 2) {
                holder.bottomLineTextView.setVisibility(View.GONE);
            } else {
                holder.bottomLineTextView.setVisibility(View.VISIBLE);
            }
            if (position % 2 < 1) {
                holder.rightLineTextView.setVisibility(View.VISIBLE);
                holder.leftLineTextView.setVisibility(View.GONE);
            } else {
                holder.rightLineTextView.setVisibility(View.GONE);
                holder.leftLineTextView.setVisibility(View.VISIBLE);
            }
        } else {
            // With an odd count, a single item shows no lines. Otherwise the lone last cell drops
            // the bottom line and keeps a right line. For example, with 5 items, positions 0 to 3
            // follow the left/right rule and position 4 has only a right line.
            if (getList().size() < 2) {
                holder.rightLineTextView.setVisibility(View.GONE);
                holder.leftLineTextView.setVisibility(View.GONE);
                holder.bottomLineTextView.setVisibility(View.GONE);
            } else {
                if (position == getList().size() - 1) {
                    holder.bottomLineTextView.setVisibility(View.GONE);
                    holder.rightLineTextView.setVisibility(View.VISIBLE);
                    holder.leftLineTextView.setVisibility(View.GONE);
                } else {
                    holder.bottomLineTextView.setVisibility(View.VISIBLE);
                    if (position % 2 > 0) {
                        holder.rightLineTextView.setVisibility(View.GONE);
                        holder.leftLineTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.rightLineTextView.setVisibility(View.VISIBLE);
                        holder.leftLineTextView.setVisibility(View.GONE);
                    }
                }
            }
        }
        holder.newUnitTextView.setText(model.getPrice_unit());
        holder.profitUnitTextView.setText(model.getProfit_unit());
        if (isEdit) {
            holder.delImageView.setVisibility(View.VISIBLE);
        } else {
            holder.delImageView.setVisibility(View.GONE);
        }
        //设置单击事件
        holder.shelfTextView.setOnClickListener(new MyClickListener(position));
        // This must come after the grid rules because it overrides the bottom line that they hid.
        if (1 == lineType) {
            holder.bottomLineTextView.setVisibility(View.VISIBLE);
        }
        // A fresh listener is made on each bind to capture the current position, since a recycled
        // cell would otherwise report an earlier item. The shelf toggle and the delete icon share
        // one callback and are told apart by the view passed to it.
        holder.delImageView.setOnClickListener(new MyClickListener(position));
        return convertView;
    }

    /**
     * Keeps the position from bind time and forwards it together with the clicked view, doing
     * nothing while no listener is set.
     */
    private class MyClickListener implements View.OnClickListener {
        int posi;

        public MyClickListener(int posi) {
            this.posi = posi;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.adapterViewClick(posi, v);
            }
        }
    }

    /**
     * Holds the views found once at inflation so that rebinding skips the lookups.
     */
    private class ViewHolder {
        ImageView imageView, bgImageView, delImageView;
        TextView nameTextView, newPriceTextView, profitTextView, oldPriceTextView;
        TextView rightLineTextView, leftLineTextView, bottomLineTextView;
        TextView shelfTextView, newUnitTextView, profitUnitTextView;
        LinearLayout linearLayout;
    }
}
