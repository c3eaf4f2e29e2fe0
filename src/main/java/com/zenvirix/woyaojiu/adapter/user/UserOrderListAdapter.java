/*
 * Binds each order to a recycled row: the order number, the state name, one nested row per goods
 * item, a count-and-total line, the add time and up to two action buttons. getView creates or
 * reuses a ViewHolder and rebuilds the goods rows each time. Unless setType(1) was called,
 * setOrderDelByTypeAndState picks which buttons show and their labels from the order state string.
 * Both buttons use one listener class that forwards the row position and the clicked view to the
 * AdapterViewClickListener passed to the constructor.
 */
package com.zenvirix.woyaojiu.adapter.user;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;
import com.zenvirix.woyaojiu.model.user.order.UserOrderListModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

/**
 * 类的作用：订单列表的适配器
 * 
 */
public class UserOrderListAdapter extends HHBaseAdapter<UserOrderListModel> {
	/**
	 * Receives button clicks; when null, clicks are dropped in OnAdapterViewClickListener.
	 */
	private AdapterViewClickListener	listener;
	/**
	 * Display mode read on every getView: 1 hides the whole button bar for all rows, and any other
	 * value (0 by default) lets the order state decide, so change it before the list redraws.
	 */
	private int	type	= 0;

	public UserOrderListAdapter(Context context, List<UserOrderListModel> list,
			AdapterViewClickListener listener) {
		super(context, list);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means a new row: it is inflated, its views are looked up once, and
		// the holder is stored as the tag so later reuse skips the lookups.
		UserOrderListAdapter.ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(),
					R.layout.adapter_user_order_list, null);

			holder.orderSnTextView = ViewUtil.findView(convertView,
					R.id.tv_adapter_user_order_list_sn);
			holder.OrderStateTextView = ViewUtil.findView(convertView,
					R.id.tv_adapter_user_order_list_state);
			holder.goodsListLinearLayout = ViewUtil.findView(convertView,
					R.id.ll_adapter_user_order_list_goods_list);
			holder.totalTextView = ViewUtil.findView(convertView,
					R.id.tv_adapter_user_order_list_confirm);
			holder.btnLinearLayout = ViewUtil.findView(convertView,
					R.id.ll_adapter_user_order_list_btn);

			holder.btn2TextView = ViewUtil.findView(convertView,
					R.id.tv_adapter_user_order_list_btn2);
			holder.btn1TextView = ViewUtil.findView(convertView,
					R.id.tv_adapter_user_order_list_btn1);
			holder.timeTextView = ViewUtil.findView(convertView,
					R.id.tv_adapter_user_order_list_time);

			convertView.setTag(holder);
		} else {
			// A reused row gets its holder back from the tag; the values set below replace those
			// of the order the row showed before.
			holder = (ViewHolder) convertView.getTag();
		}
		UserOrderListModel orderModel = getList().get(position);
		// The order_sn resource is a format pattern that takes the order number.
		holder.orderSnTextView.setText(String.format(
				getContext().getString(R.string.order_sn),
				orderModel.getOrder_no()));
		holder.OrderStateTextView.setText(orderModel.getOrder_state_name());

		// 开始显示商品列表信息
		holder.goodsListLinearLayout.removeAllViews();
		// The goods container is emptied just above because a recycled row still holds the
		// children added for its last order; each goods item then gets a newly inflated
		// sub-layout, so goods rows are never recycled.
		for (int i = 0; i < orderModel.getOrder_goods_list().size(); i++) {
			View view = View.inflate(getContext(),
					R.layout.adapter_user_order_list_goods, null);
			ImageView goodsImageView = ViewUtil.findView(view,
					R.id.iv_adapter_shop_order_confirm_goods_bg);
			TextView goodsNameTextView = ViewUtil.findView(view,
					R.id.tv_adapter_goods_item_name);
			TextView specColorTextView = ViewUtil.findView(view,
					R.id.tv_adapter_user_order_list_goods_color);
			TextView specSizeTextView = ViewUtil.findView(view,
					R.id.tv_adapter_user_order_list_goods_size);
			TextView goodsPriceTextView = ViewUtil.findView(view,
					R.id.tv_adapter_goods_item_price);
			TextView marketPriceTextView = ViewUtil.findView(view,
					R.id.tv_adapter_goods_item_market_price);
			TextView numTextView = ViewUtil.findView(view,
					R.id.tv_adapter_goods_item_modify_num);
			ShopsOrderGoodsInfoModel goodsInfo = orderModel
					.getOrder_goods_list().get(i);

			// The default_image drawable is handed to the shared ImageLoader together with the
			// goods photo value.
			ImageLoader.getInstance().loadImage(getContext(),
					R.drawable.default_image, goodsInfo.getGoods_photo(),
					goodsImageView);
			goodsNameTextView.setText(goodsInfo.getGoods_name());
			// A spec line is filled only when both its name and value are non-empty, e.g. name
			// "Color" and value "Red" give "Color：Red"; otherwise the fresh sub-layout keeps its
			// default text.
			if(!TextUtils.isEmpty(goodsInfo.getFirst_specification_name())&&!TextUtils.isEmpty(goodsInfo.getFirst_specification_value_name()))
			specColorTextView.setText(goodsInfo.getFirst_specification_name()+"："+goodsInfo.getFirst_specification_value_name());
			if(!TextUtils.isEmpty(goodsInfo.getSecond_specification_name())&&!TextUtils.isEmpty(goodsInfo.getSecond_specification_value_name()))
			specSizeTextView.setText(goodsInfo.getSecond_specification_name()+"："+goodsInfo.getSecond_specification_value_name());
			// A price is the yuan string followed by the raw price value, with no decimal
			// formatting.
			goodsPriceTextView.setText(getContext().getString(R.string.yuan) + goodsInfo.getGoods_price());
			// Strike-through is added to the paint's flags, which draws the market price crossed
			// out.
			marketPriceTextView.getPaint().setFlags(
					marketPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			marketPriceTextView.setText(getContext().getString(R.string.yuan)
					+ goodsInfo.getMarket_price());
			// Quantity shows as a multiplication sign and the buy count, e.g. ×3.
			numTextView.setText("×" + goodsInfo.getBuy_num());

			holder.goodsListLinearLayout.addView(view);
		}

		// 显示合计
		holder.totalTextView.setText(String.format(getContext().getString(
				R.string.order_goods_count_and_all_cost), orderModel
						.getOrder_goods_list().size(),
				orderModel.getOrder_total_fees()));
		holder.timeTextView.setText(orderModel.getAdd_time());
		// Type 1 hides the bar outright; every other type lets the order state choose the buttons.
		if(1==type){
			holder.btnLinearLayout.setVisibility(View.GONE);
		}else{
			setOrderDelByTypeAndState(holder, position);
		}
		

		// A new listener is attached on each bind so it holds this row's current position; a
		// recycled row's old listener would report the position it had before.
		holder.btn1TextView
				.setOnClickListener(new OnAdapterViewClickListener(position));
		holder.btn2TextView
				.setOnClickListener(new OnAdapterViewClickListener(position));
		return convertView;
	}

	/**
	 * Chooses the buttons from the order state code. btn1 is visible whenever the bar shows; btn2
	 * shows only for state 1 (cancel and pay) and state 3 (view logistics and confirm receipt).
	 * State 2 shows the bar only when order_source is "1". States 5, 6 and 11 share one label, and
	 * any state not listed hides the bar.
	 */
	private void setOrderDelByTypeAndState(ViewHolder holder, int position) {
		switch (getList().get(position).getOrder_state()) {
		case "1":
			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.VISIBLE, View.VISIBLE);
			setDelViewContent(holder, getContext()
					.getString(R.string.cancel_order), getContext().getString(R.string.pay_immediately));
			break;
		case "2":
			// 只可以查看物流
			if ("1".equals(getList().get(position).getOrder_source())) {
				holder.btnLinearLayout.setVisibility(View.VISIBLE);
				setDelViewVisible(holder, View.GONE, View.VISIBLE);
				// The hidden btn2 is given an empty label so it carries no text from an earlier
				// state.
				setDelViewContent(holder, "",
						getContext().getString(R.string.check_delivery));
			}else{
				holder.btnLinearLayout.setVisibility(View.GONE);
			}
			break;
		case "3":
			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.VISIBLE, View.VISIBLE);
			setDelViewContent(holder, getContext()
					.getString(R.string.view_logistics), getContext().getString(R.string.confirm_receipt));
			break;
			
		case "4":
			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.GONE, View.VISIBLE);
			setDelViewContent(holder, "", getContext()
					.getString(R.string.comment));
			break;
		case "5":
		case "6":
			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.GONE, View.VISIBLE);
			setDelViewContent(holder, "", getContext()
					.getString(R.string.delivery_part));
			break;
		case "11":
			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.GONE, View.VISIBLE);
			setDelViewContent(holder, "", getContext()
					.getString(R.string.delivery_part));
			break;
		case "8":
			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.GONE, View.VISIBLE);
			setDelViewContent(holder, "", getContext().getString(R.string.refund_progress));
			break;
		case "9":

			holder.btnLinearLayout.setVisibility(View.VISIBLE);
			setDelViewVisible(holder, View.GONE, View.VISIBLE);
			setDelViewContent(holder, "",
					getContext().getString(R.string.cancel_complete));
			break;
		default:
			holder.btnLinearLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Arguments run btn2 first, then btn1, the same order as setDelViewContent.
	 */
	private void setDelViewVisible(ViewHolder holder, int bt2, int bt1) {
		holder.btn2TextView.setVisibility(bt2);
		holder.btn1TextView.setVisibility(bt1);
	}

	private void setDelViewContent(ViewHolder holder, String bt2, String bt1) {
		holder.btn2TextView.setText(bt2);
		holder.btn1TextView.setText(bt1);
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Caches a row's views so recycled rows skip the findView lookups; it is stored as the row's
	 * tag.
	 */
	private class ViewHolder {
		TextView	orderSnTextView, OrderStateTextView, totalTextView,
				timeTextView, btn2TextView, btn1TextView;
		LinearLayout	goodsListLinearLayout, btnLinearLayout;
	}

	/**
	 * 
	 * 类的作用：内部类获取listview的点击对象
	 * 
	 */
	private class OnAdapterViewClickListener implements View.OnClickListener {

		/**
		 * Row position captured when the listener was attached in getView.
		 */
		int	position;

		/**
		 * @param position
		 *            需要传递过去的位置
		 */
		private OnAdapterViewClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// With no listener set, the click does nothing.
			if (listener != null) {
				listener.adapterViewClick(position, v);
			}
		}
	}

}
