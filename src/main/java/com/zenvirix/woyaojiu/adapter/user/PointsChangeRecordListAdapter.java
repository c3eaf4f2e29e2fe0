/*
 * Binds each points-change record to a list row showing its title, time, the balance after the
 * change, a description and a signed, colored amount. Row views are recycled through a ViewHolder
 * kept in the view's tag, so every field that can differ between records is set again on each
 * bind. A header view inside the row is shown only on the first row.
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
import com.zenvirix.woyaojiu.model.user.PointChangeListModel;

import java.util.List;

/**
 * 描述:会员积分 -- 积分变更记录列表适配器
 */
public class PointsChangeRecordListAdapter extends HHBaseAdapter<PointChangeListModel> {

	public PointsChangeRecordListAdapter(Context context, List<PointChangeListModel> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// With no recycled view, the layout is inflated and its six views are looked up once and
		// cached in a holder attached with setTag. A recycled view gets its holder back from the
		// tag instead.
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_free_money_record_lv, null);
			holder = new ViewHolder();
			holder.titleTextView = ViewUtil.findView(convertView, R.id.tv_free_money_record_title);
			holder.timeTextView = ViewUtil.findView(convertView, R.id.tv_free_money_record_time);
			holder.freeMoneyTextView = ViewUtil.findView(convertView, R.id.tv_free_money_record_money);
			holder.detailTextView = ViewUtil.findView(convertView, R.id.tv_free_money_record_detail);
			holder.numTextView = ViewUtil.findView(convertView, R.id.tv_free_money_record_num);
			holder.topTextView = ViewUtil.findView(convertView, R.id.tv_free_money_record_top);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PointChangeListModel model = getList().get(position);
		// Both branches are needed because a recycled view that was last bound at position 0 would
		// otherwise keep the header visible at another position.
		if (position == 0) {
			holder.topTextView.setVisibility(View.VISIBLE);
		} else {
			holder.topTextView.setVisibility(View.GONE);
		}
		holder.detailTextView.setVisibility(View.VISIBLE);
		holder.titleTextView.setText(model.getLog_title());
		holder.timeTextView.setText(model.getAdd_time());
		// The balance line joins the localized label, a full-width colon and the raw balance
		// string, e.g. label + "：" + "120".
		holder.freeMoneyTextView.setText(getContext().getString(R.string.account_balance) + "：" + model.getAccount_balance());
		holder.detailTextView.setText(model.getLog_desc());
		// Only an is_income of exactly "0" counts as an outflow, shown as "-" plus the fee in
		// orange, e.g. fees "5" gives "-5". Any other value, including null, is shown as "+5" in
		// green.
		if ("0".equals(model.getIs_income())) {
			holder.numTextView.setText("-" + model.getAccount_change_fees());
			holder.numTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));
		} else {
			holder.numTextView.setText("+" + model.getAccount_change_fees());
			holder.numTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_num));
		}
		return convertView;
	}

	private class ViewHolder {
		TextView titleTextView, timeTextView, freeMoneyTextView, detailTextView, numTextView, topTextView;
	}
}
