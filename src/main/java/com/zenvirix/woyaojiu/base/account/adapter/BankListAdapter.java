/*
 * Shows bank names from AccountManagerBankListModel items. Each row's ll_bank_item container is
 * emptied and refilled with one new TextView on every binding.
 */
package com.zenvirix.woyaojiu.base.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.albetia.hhbaseutils.DensityUtils;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.model.AccountManagerBankListModel;

import java.util.List;

/**
 * 银行列表适配器
 */
public class BankListAdapter extends HHBaseAdapter<AccountManagerBankListModel> {

    public BankListAdapter(Context context, List<AccountManagerBankListModel> list) {
        super(context, list);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankListHolder holder = null;
        if (convertView == null) {
            holder = new BankListHolder();
            convertView = View.inflate(getContext(), R.layout.item_list_bank, null);
            // The holder keeps only the container; the text view is rebuilt every time.
            holder.container = ViewUtil.findView(convertView, R.id.ll_bank_item);
            convertView.setTag(holder);
        } else {
            holder = (BankListHolder) convertView.getTag();
        }
        AccountManagerBankListModel model = getList().get(position);
        // A recycled row still holds the previous TextView. Clearing it stops names from stacking
        // inside one row.
        holder.container.removeAllViews();
        TextView textView = new TextView(getContext());
        // dip2px's result for 10.0f is used as padding on all four sides.
        int dimen = DensityUtils.dip2px(getContext(), 10.0f);
        textView.setPadding(dimen, dimen, dimen, dimen);
        textView.setText(model.getBank_name());
        // TextView.setTextSize(float) takes sp units, so this is 14sp.
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_word_black));
        holder.container.addView(textView);
        return convertView;
    }

    private class BankListHolder {
        LinearLayout container;
    }
}
