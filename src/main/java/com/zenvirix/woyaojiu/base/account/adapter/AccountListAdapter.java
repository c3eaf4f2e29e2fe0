/*
 * Binds AccountManagerListModel rows to the item_list_account_2 layout. It uses a holder cached in
 * each row's tag so recycled rows skip the view lookups. Taps on a row's two default-account views
 * are forwarded to the hosting Context, together with the row position and the tapped view. The
 * host must implement AdapterViewClickListener.
 */
package com.zenvirix.woyaojiu.base.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerListModel;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

import java.util.List;

/**
 * 账号列表
 */
public class AccountListAdapter extends HHBaseAdapter<AccountManagerListModel> {

    /**
     * This comes from casting the constructor's Context. A context that does not implement
     * AdapterViewClickListener makes the constructor throw ClassCastException.
     */
    private AdapterViewClickListener listener;
    private boolean hideDivider;

    public AccountListAdapter(Context context, List<AccountManagerListModel> list, boolean isHideDivider) {
        super(context, list);
        this.listener = (AdapterViewClickListener) context;
        this.hideDivider = isHideDivider;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountListHolder holder = null;
        // A null convertView means a fresh row. It is inflated once and its child views are stored
        // in the tag; later bindings read them back.
        if (convertView == null) {
            holder = new AccountListHolder();
            convertView = View.inflate(getContext(), R.layout.item_list_account_2, null);
            holder.iconView = ViewUtil.findView(convertView, R.id.iv_item_account);
            holder.accountView = ViewUtil.findView(convertView, R.id.tv_item_bank_account);
            holder.cardMasterView = ViewUtil.findView(convertView, R.id.tv_item_account_name);
            holder.defaultView = ViewUtil.findView(convertView, R.id.tv_item_bank_default);
            holder.setDefaultView = ViewUtil.findView(convertView, R.id.tv_item_bank_set_default);
            holder.itemLayout = ViewUtil.findView(convertView, R.id.rl_item_account);
            convertView.setTag(holder);
        } else {
            holder = (AccountListHolder) convertView.getTag();
        }
        AccountManagerListModel model = getList().get(position);
        // account_type "1", "2" and "3" choose the wechat, alipay and bank-card icons. Any other
        // value leaves the icon as it was.
        switch (model.getAccount_type()) {
            case "1":
                holder.iconView.setImageResource(R.drawable.ic_wechat_icon);
                break;
            case "2":
                holder.iconView.setImageResource(R.drawable.ic_alipay_icon);
                break;
            case "3":
                holder.iconView.setImageResource(R.drawable.ic_bank_card_icon);
                break;
            default:
        }
        holder.cardMasterView.setText(model.getCard_master());
        holder.accountView.setText(model.getUser_account());
        // An is_default of exactly "1" marks the default account with the selected icon and the
        // "default" label. Any other value shows the unselected icon and the "set default" text.
        if ("1".equals(model.getIs_default())) {
            holder.defaultView.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                    .ic_select_account_1, 0, 0, 0);
            holder.defaultView.setTextColor(getContext().getResources().getColor(R.color.gray_word_two));
            holder.defaultView.setText(R.string.default_account);
        } else {
            holder.defaultView.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                    .ic_select_account_0, 0, 0, 0);
            holder.defaultView.setTextColor(getContext().getResources().getColor(R.color.gray_word));
            holder.defaultView.setText(R.string.set_default);
        }
        // Both views report the same position. The listener tells them apart by the View argument.
        holder.defaultView.setOnClickListener(new AccountClickListener(position));
        holder.setDefaultView.setOnClickListener(new AccountClickListener(position));
        // When the adapter was built with isHideDivider true, each row's rl_item_account layout is
        // set to GONE.
        if (hideDivider) {
            holder.itemLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class AccountClickListener implements View.OnClickListener {
        /**
         * Holds the position captured at bind time, so a click reports the row it was bound for.
         */
        private int position = 0;

        public AccountClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener field is only set from the constructor cast.
            if (AccountListAdapter.this.listener != null) {
                AccountListAdapter.this.listener.adapterViewClick(position, view);
            }
        }

    }

    private class AccountListHolder {
        ImageView iconView;//图标
        TextView accountView;//账号
        TextView cardMasterView;//持卡人
        TextView defaultView;
        TextView setDefaultView;
        RelativeLayout itemLayout;
    }
}
