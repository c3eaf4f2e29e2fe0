/*
 * Draws a parcel's logistics trace as a vertical timeline, one row per tracking entry, showing the
 * handler and position text with its time beside a marker column. The first row gets an orange
 * marker and every later row a gray one. Layout params are rebuilt on each bind, so recycled rows
 * never keep the margins of their previous position.
 */
package com.zenvirix.woyaojiu.adapter.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.albetia.hhbaseutils.DensityUtils;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.user.order.ShopsLogisticsListModel;

import java.util.List;

/**
 * 描 述：商城物流信息列表适配器
 */
public class ShopsLogisticsListAdapter extends HHBaseAdapter<ShopsLogisticsListModel> {

	public ShopsLogisticsListAdapter(Context context, List<ShopsLogisticsListModel> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = View.inflate(getContext(), R.layout.adapter_shops_logistics_item, null);
			holder = new ViewHolder();
			holder.frameLayout = ViewUtil.findView(convertView, R.id.fl_logistics_status);
			holder.positionImageView = ViewUtil.findView(convertView, R.id.iv_position);
			holder.positionTextView = ViewUtil.findView(convertView, R.id.tv_position);
			holder.timeTextView = ViewUtil.findView(convertView, R.id.tv_position_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ShopsLogisticsListModel model = getList().get(position);
		// The marker column is a fixed 30dp wide and fills the row's height.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 30), ViewGroup.LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// In both branches the icon ends up 15dp below the top of the row. Row 0 moves the whole
		// column down 15dp and keeps the icon at 0, while later rows keep the column at 0 and move
		// only the icon down 15dp.
		if (position == 0) {
			layoutParams.topMargin = DensityUtils.dip2px(getContext(), 15);
			frameLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 0);
			holder.positionImageView.setImageResource(R.drawable.icon_orange);
		} else {
			layoutParams.topMargin = DensityUtils.dip2px(getContext(), 0);
			frameLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 15);
			holder.positionImageView.setImageResource(R.drawable.icon_gray);
		}
		frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		holder.frameLayout.setLayoutParams(layoutParams);
		holder.positionImageView.setLayoutParams(frameLayoutParams);
		// The handler and the present position are joined with no separator.
		holder.positionTextView.setText(model.getHandler() + model.getPresent_position());
		holder.timeTextView.setText(model.getAdd_time());
		return convertView;
	}

	private class ViewHolder {
		FrameLayout frameLayout;
		ImageView positionImageView;
		TextView positionTextView, timeTextView;
	}
}
