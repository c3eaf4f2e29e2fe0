/*
 * Renders the user's coupons, taking each row's content from its UserCouponModel and its look from
 * one state code given to the constructor, which applies to every row. The amount, the state label
 * and the yuan sign are written in up to three passes: first by coupon class, then by state, then
 * by the threshold type. Each later pass overwrites the label set by the earlier one. Tapping the
 * state label is forwarded with the row position to the AdapterViewClickListener, when one is set.
 */
package com.zenvirix.woyaojiu.adapter.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.UserCouponModel;

import java.util.List;

/**
 * 描述:卡券列表适配器
 */
public class UserCouponListAdapter extends HHBaseAdapter<UserCouponModel> {

    /**
     * Shared state code for every row. Cases "1" to "5" are handled; any other value leaves the
     * label and colors as the previous binding of a recycled view left them.
     */
    private String state;
    private AdapterViewClickListener adapterViewClickListener;

    public UserCouponListAdapter(Context context, List<UserCouponModel> list, String state, AdapterViewClickListener adapterViewClickListener) {
        super(context, list);
        this.state = state;
        this.adapterViewClickListener = adapterViewClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A separate reference is kept for the returned row: it is either freshly inflated or the
        // recycled convertView.
        View view = null;
        if (null == convertView) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_user_coupon_lv, null);
            holder.stateTextView = ViewUtil.findView(view, R.id.tv_user_coupon_state);
            holder.amountTextView = ViewUtil.findView(view, R.id.tv_user_coupon_amount);
            holder.couponNameTextView = ViewUtil.findView(view, R.id.tv_user_coupon_name);
            holder.useLimitTextView = ViewUtil.findView(view, R.id.tv_user_coupon_use_limit);
            holder.dateTextView = ViewUtil.findView(view, R.id.tv_user_coupon_date);
            holder.yuanTextView = ViewUtil.findView(view, R.id.tv_user_coupon_yuan);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        UserCouponModel model = getList().get(position);
        // The raw amount is set first. The discount case below replaces it with a computed figure.
        holder.amountTextView.setText(model.getCoupon_amount());
        // Class "1" is a cash coupon that shows the yuan sign. Class "2" is a discount coupon that
        // hides it. Other values leave both untouched.
        switch (model.getCoupon_class()) {//1为代金券，2为折扣券
            case "1":
                holder.stateTextView.setText(R.string.user_cash_coupon);
                holder.yuanTextView.setVisibility(View.VISIBLE);
                break;
            case "2":
                ///折扣券
                holder.stateTextView.setText(R.string.user_shop_coupon);
                // The discount is parsed as a double, defaulting to 0 when it cannot be parsed,
                // and then multiplied by 10. For example, "0.8" becomes 8.0 and is shown as "8.0"
                // followed by the discount suffix.
                double discountNum = NumberUtils.parseDoubleOrDefault(model.getDiscount(), 0) *10;
                holder.amountTextView.setText(discountNum + getContext().getString(R.string.user_discount));
                holder.yuanTextView.setVisibility(View.GONE);
                break;
        }
        // Every handled state sets the label text again, so the class label above stays visible
        // only when the state is unmatched.
        switch (state) {
            case "1"://未使用
                holder.stateTextView.setBackgroundResource(R.drawable.corner_gray_ring);
                holder.stateTextView.setText(R.string.user_coupon_unused);
                holder.amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));
                holder.couponNameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_word));
                holder.yuanTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));
                break;
            case "2"://已使用
                holder.stateTextView.setBackgroundResource(R.drawable.corner_gray_fill);
                holder.stateTextView.setText(R.string.used);
                holder.couponNameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                holder.amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                holder.yuanTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                break;
            case "3"://已过期
                holder.stateTextView.setBackgroundResource(R.drawable.corner_gray_fill);
                holder.stateTextView.setText(R.string.expired);
                holder.couponNameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                holder.yuanTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                holder.amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                break;
            // State "4" is the only case that also depends on the individual coupon. An is_receive
            // of "1" gives the grayed to_be_picked look; anything else gives the outlined
            // to_be_used look with orange amounts.
            case "4":
                if ("1".equals(model.getIs_receive())) {
                    holder.stateTextView.setBackgroundResource(R.drawable.corner_gray_fill);
                    holder.stateTextView.setText(R.string.to_be_picked);
                    holder.couponNameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                    holder.amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                    holder.yuanTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.witer_ffffff));
                } else {
                    holder.stateTextView.setBackgroundResource(R.drawable.corner_gray_ring);
                    holder.stateTextView.setText(R.string.to_be_used);
                    holder.couponNameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_word));
                    holder.amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));
                    holder.yuanTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));

                }
                break;
            // Unlike the other states, this case leaves the yuan sign's color as it was.
            case "5"://待使用
                holder.stateTextView.setBackgroundResource(R.drawable.corner_gray_ring);
                holder.stateTextView.setText(R.string.coupon_to_be_use);
                holder.amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));
                holder.couponNameTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_word));
                break;
        }
        // A fresh listener captures this bind's position, so a recycled row reports the right
        // index.
        holder.stateTextView.setOnClickListener(new MyClickListener(position));
        holder.couponNameTextView.setText(model.getCoupon_name());
        String use_limit = null;
        // A type of "1" overrides the state label with the no-threshold text, whatever the state,
        // and uses the no-limit text. Any other type formats use_limit_fees into the limit
        // template.
        if ("1".equals(model.getType())) {
            //无门槛
            holder.stateTextView.setText(R.string.no_threshold);
            use_limit = getContext().getString(R.string.no_limit);
        } else {
            use_limit = String.format(getContext().getString(R.string.user_coupon_use_limit), model.getUse_limit_fees());
        }
        holder.useLimitTextView.setText(use_limit);
        // The end time is filled into the localized date template.
        String date = String.format(getContext().getString(R.string.user_coupon_date), model.getEnd_time());
        holder.dateTextView.setText(date);
        return view;
    }

    private class MyClickListener implements View.OnClickListener {

        /**
         * Row index captured when the row was bound and passed to adapterViewClick.
         */
        int position;

        private MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (null != adapterViewClickListener) {
                adapterViewClickListener.adapterViewClick(position, view);
            }
        }
    }

    private class ViewHolder {
        TextView amountTextView, yuanTextView, stateTextView, couponNameTextView, useLimitTextView, dateTextView;
    }
}
