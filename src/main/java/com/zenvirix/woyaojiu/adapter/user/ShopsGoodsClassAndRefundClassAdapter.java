/*
 * Lists filter conditions, such as goods classes or refund classes, as one text row each. A
 * condition marked chosen is drawn in orange and the others in gray. Any list of a FilterCondition
 * subtype is accepted.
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
import com.zenvirix.woyaojiu.imp.FilterCondition;

import java.util.List;

public class ShopsGoodsClassAndRefundClassAdapter extends HHBaseAdapter {

	public ShopsGoodsClassAndRefundClassAdapter(Context context,
	                                            List<? extends FilterCondition> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = View.inflate(getContext(), R.layout.adapter_shops_class_list, null);
			holder = new ViewHolder();
			holder.textView = ViewUtil.findView(convertView, R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The superclass is used without a type argument, so each element is cast to
		// FilterCondition here.
		FilterCondition filterCondition = (FilterCondition) getList().get(position);
		// isChoose yields a string, and only "1" counts as selected. Null or any other value gives
		// the gray color.
		if ("1".equals(filterCondition.isChoose())) {
			holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_popwindow));
		} else {
			holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_word));
		}
		holder.textView.setText(filterCondition.getName());
		return convertView;
	}

	private class ViewHolder {
		TextView textView;
	}
}
