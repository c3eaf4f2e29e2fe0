/*
 * A full-screen popup slides up from the bottom and lets a shopper pick one value per
 * specification row (up to two rows) and a quantity, then choose add-to-cart or buy-now. bindGoods
 * stores the goods model, sets the action buttons, and calls renderView. renderView works out the
 * image, prices, stock and summary text from the isSelect flags inside that model, then rebuilds
 * every value chip. Tapping a chip runs SpecClickListener, which changes those shared flags
 * (checking stock for the resulting pair) and calls renderView again. stockNum, written by each
 * render, caps the quantity buttons and gates confirmChoose, which reports the chosen row
 * positions to the listener.
 */
package com.zenvirix.woyaojiu.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.OnGoodsChooseOkListener;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsGalleryListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsInfoModel;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecificationModel;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecificationValueListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsStockPriceListModel;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;

/**
 * 属性选择弹窗
 */
public class GoodsChoosePopup extends PopupWindow implements View.OnClickListener {

	/**
	 * Used to inflate layouts and to resolve strings, colors and toasts.
	 */
	private Context context;
	/**
	 * Set by bindGoods and read by every render and click handler, so bindGoods must run before
	 * the popup is shown. Its isSelect flags are the only record of the selection, and they are
	 * changed in place on the caller's model object.
	 */
	private ShopsGoodsInfoModel goodsInfo;

	/**
	 * confirmChoose calls this without a null check, so it must be set before the add-to-cart or
	 * buy button can be tapped.
	 */
	private OnGoodsChooseOkListener chooseOkListener;

	/**
	 * Stock of the current selection, kept as the model's string. It is overwritten by every
	 * renderView; the initial empty value parses to 0.
	 */
	private String stockNum = "";

	// 顶部信息
	private ImageView goodsImage;
	/**
	 * profitText only becomes visible for user types "3" and "4".
	 */
	private TextView priceText, originalPriceText, stockText, specNameText, profitText;

	/**
	 * 购买数量文本
	 */
	private TextView quantityText;

	// 规格（自定义规格）
	private LinearLayout specContainer;
	// 数量
	private TextView increaseButton; // 增加
	private TextView decreaseButton; // 减少
	// 加入购物车
	private TextView addCartButton;
	// 立即购买
	private TextView buyButton;

	/**
	 * Builds the view tree once and reuses it for every bind. Spec chips are added later by
	 * renderView.
	 */
	public GoodsChoosePopup(final Context context) {

		super(context);
		this.context = context;
		View view = View.inflate(context, R.layout.dialog_goods_choose, null);
		// The content area gets an empty click handler at the end of the constructor. Taps inside
		// it are consumed there, while taps on the surrounding full-screen root fall through to
		// the root's dismiss handler.
		LinearLayout contentLayout = ViewUtil.findView(view, R.id.ll_content);
		goodsImage = ViewUtil.findView(view, R.id.iv_goods);
		priceText = ViewUtil.findView(view, R.id.tv_price);
		originalPriceText = ViewUtil.findView(view, R.id.tv_original_price);
		profitText = ViewUtil.findView(view, R.id.tv_profit);
		stockText = ViewUtil.findView(view, R.id.tv_stock);
		specNameText = ViewUtil.findView(view, R.id.tv_spec);

		// 规格（自定义规格）
		specContainer = ViewUtil.findView(view, R.id.ll_spec_container);
		increaseButton = ViewUtil.findView(view, R.id.tv_increase);
		decreaseButton = ViewUtil.findView(view, R.id.tv_decrease);
		quantityText = ViewUtil.findView(view, R.id.tv_quantity);
		addCartButton = ViewUtil.findView(view, R.id.tv_add_cart);
		buyButton = ViewUtil.findView(view, R.id.tv_buy);

		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		addCartButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);

		setContentView(view);
		setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// A focusable popup receives key events, so the back key can dismiss it.
		setFocusable(true);
		setAnimationStyle(R.style.animation_bottom_in_bottom_out);
		setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.dialog_transparent)));
		// Lets the window resize when the soft keyboard opens.
		setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 内容区域拦截点击事件
		contentLayout.setOnClickListener(v -> { });
		// 点击空白处关闭弹窗
		view.setOnClickListener(v -> dismiss());

	}

	/**
	 * Reads the displayed quantity on every click; text that is not a number counts as 0.
	 */
	@Override
	public void onClick(View v) {
		int quantity = NumberUtils.parseIntOrDefault(quantityText.getText().toString().trim(),0);
		switch (v.getId()) {
			case R.id.tv_add_cart: // 加入购物车
				confirmChoose("1");
				break;
			case R.id.tv_buy: // 立即购买
				confirmChoose("2");
				break;
			case R.id.tv_increase: // 数量 +
				quantity++;
				// Caps the quantity at the current stock. Example: stock "5" with 5 shown: 6 > 5,
				// so the stock string "5" is written back and the method returns.
				if (quantity > NumberUtils.parseIntOrDefault(stockNum,0)) {
					quantityText.setText(stockNum);
					return;
				}
				quantityText.setText(String.valueOf(quantity));
				break;
			case R.id.tv_decrease: // 数量 -
				// Quantity never goes below 1: tapping minus while 1 is shown does nothing.
				if (quantity < 2) {
					return;
				}
				if (quantity > 0) {
					quantity--;
					quantityText.setText(String.valueOf(quantity));
				}
				break;
			default:
				break;
		}
	}

	public void setOnChooseOkListener(OnGoodsChooseOkListener chooseOkListener) {
		this.chooseOkListener = chooseOkListener;
	}

	/**
	 * Scans stock_price_list for the row whose first and second value ids both equal the
	 * arguments. If several rows match, the last one wins. No match, or a stock text that is not a
	 * number, gives 0. Goods with a single specification pass "0" as the second id.
	 */
	private int getStockByValueIds(String firstId, String secondId) {
		int result_stock = 0;
		int chooseValue_stock_postion = -1;
		for (int i = 0; i < goodsInfo.getStock_price_list().size(); i++) {
			if (firstId
					.equals(goodsInfo.getStock_price_list().get(i).getFirst_specification_value_id())
					&& secondId.equals(goodsInfo.getStock_price_list().get(i)
							.getSecond_specification_value_id())) {
				chooseValue_stock_postion = i;
				result_stock = NumberUtils.parseIntOrDefault(goodsInfo
						.getStock_price_list().get(chooseValue_stock_postion)
						.getGoods_stock(),0);
			}
		}
		return result_stock;
	}

	/**
	 * Chooses the buy label from isOpenBuy ("1" means buyable). Then shows both buttons, cart
	 * only, or buy only for gotoType "0", "1" or "2". Any other gotoType leaves visibility
	 * unchanged, and a null gotoType throws in the String switch.
	 */
	private void updateButtonState(String gotoType, String isOpenBuy) {
		if (!"1".equals(isOpenBuy)) {
			buyButton.setText(context.getString(R.string.goods_already_out));
		} else {
			buyButton.setText(context.getString(R.string.buy_now));
		}
		switch (gotoType) {
			case "0":
				addCartButton.setVisibility(View.VISIBLE);
				buyButton.setVisibility(View.VISIBLE);
				break;
			case "1":
				addCartButton.setVisibility(View.VISIBLE);
				buyButton.setVisibility(View.GONE);
				break;
			case "2":
				addCartButton.setVisibility(View.GONE);
				buyButton.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 绑定商品信息，根据跳转类型、是否可购买进行页面激活
	 *
	 * @param goodsInfo 商品信息
	 * @param gotoType  跳转类型 0-多功能 1-加购物车 2-直接购买
	 * @param isOpenBuy 是否开启购买 0-不可购买 1-可购买
	 */
	public void bindGoods(ShopsGoodsInfoModel goodsInfo, String gotoType, String isOpenBuy) {
		// Must be stored before rendering, because renderView and updateButtonState's later clicks
		// read it.
		this.goodsInfo = goodsInfo;
		updateButtonState(gotoType, isOpenBuy);
		renderView();
	}

	/**
	 * Recomputes all displayed values from the selection flags, with one branch each for two, one,
	 * or zero specification rows. It then clamps the quantity to the new stock and rebuilds the
	 * chips from scratch.
	 */
	private void renderView() {
		String user_type = UserPrefs.getUserType(context);
		// Chips are recreated on every render, so the old ones are removed first.
		specContainer.removeAllViews();
		// -1 means nothing is selected in that row. If several flags are set, the last selected
		// index is used.
		int first_chooed_postion = -1;
		int second_chooed_postion = -1;
		String image = "";
		String price = "";
		String vipPrice = "";
		String profitPrice = "";
		String specName = "";

		// Shows the loading placeholder at once; the real image is loaded after the branches
		// below.
		ImageLoader.getInstance().loadImage(context, R.drawable.ic_loading, "", goodsImage);

		if (goodsInfo.getSpecification().size() == 2) {
			// 找出选中的规格值（如果有的话）
			for (int i = 0; i < goodsInfo.getSpecification().get(0).getSpecification_value_list().size(); i++) {
				if (goodsInfo.getSpecification().get(0).getSpecification_value_list().get(i).isSelect()) {
					first_chooed_postion = i;
				}
			}
			LogUtil.log("xyz", "选中后 firstChoosePosi==" + first_chooed_postion);
			for (int i = 0; i < goodsInfo.getSpecification().get(1).getSpecification_value_list().size(); i++) {
				if (goodsInfo.getSpecification().get(1).getSpecification_value_list().get(i).isSelect()) {
					second_chooed_postion = i;
				}
			}
			LogUtil.log("xyz", "选中后 secondChoosePosi==" + second_chooed_postion);

			// A row with no selection contributes an empty id, so the lookup is made with a blank
			// id for that row.
			String first_specification_value_id = first_chooed_postion == -1 ? ""
					: goodsInfo.getSpecification().get(0)
							.getSpecification_value_list()
							.get(first_chooed_postion)
							.getSpecification_value_id();
			String second_specification_value_id = second_chooed_postion == -1 ? ""
					: goodsInfo.getSpecification().get(1)
							.getSpecification_value_list()
							.get(second_chooed_postion)
							.getSpecification_value_id();
			// Looks for the stock row matching the exact pair of selected value ids.
			ShopsStockPriceListModel stock_price_model = findStockPrice(
					first_specification_value_id,
					second_specification_value_id);

			// 根据选择规格获取图片、价格和库存
			if (stock_price_model == null) {
				// With no matching stock row, goods-level values are used: the first gallery
				// thumbnail (empty when the gallery is empty), the mark, member and profit prices,
				// and the total stock.
				image = goodsInfo.getGoodsgallerylist().isEmpty() ? "" : goodsInfo.getGoodsgallerylist().get(0).getThumb_img();
				price = goodsInfo.getMark_price();
				vipPrice = goodsInfo.getMember_price();
				profitPrice = goodsInfo.getProfit_amount();

				stockNum = goodsInfo.getStock_num();
				// Summary text without a match: the choose prompt plus both row names when nothing
				// is picked; otherwise the chosen prefix plus the picked value's name and the
				// other row's name. Example: only the second row picked gives prefix, first row
				// name, second value name.
				if (first_chooed_postion == -1 && second_chooed_postion == -1) {
					specName += context
							.getString(R.string.goodschooose_choose);
					specName += context.getString(R.string.spec_separator);
					specName += (goodsInfo.getSpecification().get(0)
							.getSpecification_name());
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo.getSpecification().get(1)
							.getSpecification_name();
				} else if (first_chooed_postion == -1
						&& second_chooed_postion > -1) {
					specName += context
							.getString(R.string.goods_choosed);
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo.getSpecification().get(0)
							.getSpecification_name();
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo
							.getSpecification()
							.get(1)
							.getSpecification_value_list()
							.get(second_chooed_postion)
							.getSpecification_value_name();
				} else {
					specName += context
							.getString(R.string.goods_choosed);
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo
							.getSpecification()
							.get(0)
							.getSpecification_value_list()
							.get(first_chooed_postion)
							.getSpecification_value_name();
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo.getSpecification().get(1)
							.getSpecification_name();
				}
			} else {
				// With a matching pair, the thumbnail comes from the selected first-row value, and
				// price, member price, profit and stock come from the stock row.
				image = goodsInfo.getSpecification().get(0)
						.getSpecification_value_list()
						.get(first_chooed_postion).getThumb_img();

				price = stock_price_model.getGoods_price();
				vipPrice = stock_price_model.getMember_price();
				profitPrice = stock_price_model.getProfit_amount();

				stockNum = stock_price_model.getGoods_stock();
					specName += context
							.getString(R.string.goods_choosed);
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo
							.getSpecification()
							.get(0)
							.getSpecification_value_list()
							.get(first_chooed_postion)
							.getSpecification_value_name();
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo
							.getSpecification()
							.get(1)
							.getSpecification_value_list()
							.get(second_chooed_postion)
							.getSpecification_value_name();

			}

		} else if (goodsInfo.getSpecification().size() == 1) {
			// One row: stock rows for these goods are keyed with "0" as the second value id.
			LogUtil.log("xyz", "只有一种规格==");
			// 只有一种规格的情况
			for (int i = 0; i < goodsInfo.getSpecification().get(0)
					.getSpecification_value_list().size(); i++) {
				if (goodsInfo.getSpecification().get(0)
						.getSpecification_value_list().get(i).isSelect()) {
					first_chooed_postion = i;
				}
			}

			// Without a selection the first id is blank; with one, the selected value's id is
			// used.
			ShopsStockPriceListModel stock_price_model = findStockPrice(
					first_chooed_postion == -1 ? ""
							: goodsInfo.getSpecification().get(0)
									.getSpecification_value_list()
									.get(first_chooed_postion)
									.getSpecification_value_id(), "0");

			if (stock_price_model == null) {
				image = goodsInfo.getGoodsgallerylist().isEmpty() ? "" : goodsInfo.getGoodsgallerylist().get(0).getThumb_img();
				price = goodsInfo.getMark_price();
				vipPrice = goodsInfo.getMember_price();
				stockNum = goodsInfo.getStock_num();
				profitPrice = goodsInfo.getProfit_amount();

					specName += context
							.getString(R.string.goodschooose_choose);
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo.getSpecification().get(0)
							.getSpecification_name();
			} else {
				image = goodsInfo.getSpecification().get(0)
						.getSpecification_value_list()
						.get(first_chooed_postion).getThumb_img();

				price = stock_price_model.getGoods_price();
				vipPrice = stock_price_model.getMember_price();
				profitPrice = stock_price_model.getProfit_amount();
				stockNum = stock_price_model.getGoods_stock();

					specName += context
							.getString(R.string.goods_choosed);
					specName += context.getString(R.string.spec_separator);
					specName += goodsInfo
							.getSpecification()
							.get(0)
							.getSpecification_value_list()
							.get(first_chooed_postion)
							.getSpecification_value_name();

			}

		} else {
			// No specifications: the first gallery thumbnail is used only when the list is
			// non-null, non-empty and its thumb is not empty.
			image = goodsInfo.getGoodsgallerylist() == null
					|| goodsInfo.getGoodsgallerylist().size() <= 0
					|| TextUtils.isEmpty(goodsInfo.getGoodsgallerylist()
							.get(0).getThumb_img()) ? "" : goodsInfo
					.getGoodsgallerylist().get(0).getThumb_img();
			price = goodsInfo.getMark_price();
			vipPrice = goodsInfo.getMember_price();
			profitPrice = goodsInfo.getProfit_amount();
			stockNum = goodsInfo.getStock_num();
		}

		ImageLoader.getInstance().loadRoundImage(context,
				R.drawable.ic_loading, image, goodsImage);
		// Member pricing applies to user types "2", "3" and "4", or to goods flagged is_member
		// "1". In that case the member price is shown as the main price and the regular price is
		// shown struck through. Type "4" is read again from UserPrefs rather than from user_type.
		if ("3".equals(user_type) || "2".equals(user_type) || "1".equals(goodsInfo.getIs_member()) || "4".equals(UserPrefs.getUserType(context))) {
			priceText.setText(String.format(context.getString(R.string.rmb), vipPrice));
			originalPriceText.setVisibility(View.VISIBLE);
			originalPriceText.setText(String.format(context.getString(R.string.rmb), price));
			// ORs in the strike-through flag so the paint's existing flags are kept.
			originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			if ("3".equals(user_type) || "4".equals(user_type)) {
				// 显示利润
				profitText.setVisibility(View.VISIBLE);
				profitText.setText("利润：" + context.getString(R.string.rmb_sign) + profitPrice);
			}
		} else {
			priceText.setText(String.format(context.getString(R.string.rmb), price));
			originalPriceText.setVisibility(View.GONE);
			profitText.setVisibility(View.GONE);
		}
		// Clamps the shown quantity to the newly computed stock. Example: 8 shown, the new
		// selection has stock 3, so 3 is shown; a stock of 0 shows 0.
		final int quantity = NumberUtils.parseIntOrDefault(quantityText.getText().toString().trim(),0);
		int stockQuantity = NumberUtils.parseIntOrDefault(stockNum,0);
		if (quantity > stockQuantity) {
			// 数量超过库存时，直接显示库存
			quantityText.setText(String.valueOf(stockQuantity));
		} else {
			quantityText.setText(String.valueOf(quantity));
		}

		specNameText.setText(specName);
		stockText.setText(String.format(context.getString(R.string.goodschooose_inventory), stockNum));

		// One inflated row per specification, each holding a flex layout of value chips.
		if (goodsInfo.getSpecification().size() > 0) {
			LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < goodsInfo.getSpecification().size(); i++) {
				View specificationView = View.inflate(context, R.layout.item_goods_specification, null);
				TextView nameTv = ViewUtil.findView(specificationView, R.id.tv_name);
				nameTv.setText(goodsInfo.getSpecification().get(i).getSpecification_name());
				FlexboxLayout flexboxLayout = ViewUtil.findView(specificationView, R.id.fbl);
				// Each chip gets 5dp margins on every side, 10dp horizontal and 5dp vertical
				// padding, and a fixed 30dp height.
				final int margin10 = DensityUtils.dip2px(context, 10);
				ViewGroup.MarginLayoutParams fbParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				fbParams.setMargins(margin10 / 2, margin10 / 2, margin10 / 2, margin10 / 2);

				for (int j = 0; j < goodsInfo.getSpecification().get(i).getSpecification_value_list().size(); j++) {
					ShopsSpecificationValueListModel specificationValueListModel = goodsInfo.getSpecification().get(i).getSpecification_value_list().get(j);
					final TextView textView = new TextView(context);
					textView.setLayoutParams(new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 30)));
					textView.setTextSize(12);
					// Chip style. One row: a value with zero stock is greyed out. Two rows: a chip
					// is checked against the value selected in the other row; if the other row has
					// no selection, only the selected and unselected styles apply.
					if (goodsInfo.getSpecification().size() == 1) {
						int i_goods_stock = getStockByValueIds(specificationValueListModel.getSpecification_value_id(), "0");
						applyStockStyle(i_goods_stock, specificationValueListModel, textView);
					} else if (i == 0) {
						if (second_chooed_postion == -1) {
							applySelectedStyle(specificationValueListModel, textView);
						} else {
							int i_goods_stock = getStockByValueIds(specificationValueListModel.getSpecification_value_id(), goodsInfo
									.getSpecification().get(1)
									.getSpecification_value_list()
									.get(second_chooed_postion)
									.getSpecification_value_id());
							applyStockStyle(i_goods_stock, specificationValueListModel, textView);
						}
					} else if (i == 1) {
						if (first_chooed_postion == -1) {
							applySelectedStyle(specificationValueListModel, textView);
						} else {
							int i_goods_stock = getStockByValueIds(goodsInfo.getSpecification().get(0).getSpecification_value_list().get(first_chooed_postion).getSpecification_value_id(), specificationValueListModel.getSpecification_value_id());
							applyStockStyle(i_goods_stock, specificationValueListModel, textView);
						}
					}

					textView.setPadding(margin10, margin10 / 2, margin10, margin10 / 2);
					textView.setGravity(Gravity.CENTER);
					textView.setText(specificationValueListModel
							.getSpecification_value_name());
					// Tag holds the value's index within its row.
					textView.setTag(j);
					flexboxLayout.addView(textView, fbParams);

					// The listener captures the row index i and value index j; it is recreated on
					// every render.
					textView.setOnClickListener(new SpecClickListener(i, j));
				}

				specContainer.addView(specificationView, llParams);
			}

		} else {
			specContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Selected values show white text on the highlighted background; unselected ones show normal
	 * text on the plain background.
	 */
	private void applySelectedStyle(ShopsSpecificationValueListModel specificationValueListModel, TextView textView) {
		if (specificationValueListModel.isSelect()) {
			textView.setTextColor(ContextCompat.getColor(context, R.color.white));
			textView.setBackgroundResource(R.drawable.shape_goodschooose_able);
		} else {
			textView.setTextColor(ContextCompat.getColor(context, R.color.home_textcolor2));
			textView.setBackgroundResource(R.drawable.shape_goodschooose_color);
		}
	}

	/**
	 * Zero stock shows the disabled text color even when the value is selected. Otherwise the
	 * choice falls back to the selected or unselected style.
	 */
	private void applyStockStyle(int i_goods_stock, ShopsSpecificationValueListModel specificationValueListModel, TextView textView) {
		if (i_goods_stock > 0) {
            applySelectedStyle(specificationValueListModel, textView);
		} else {
			textView.setTextColor(ContextCompat.getColor(context, R.color.enable_text));
			textView.setBackgroundResource(R.drawable.shape_goodschooose_color);
		}
	}

	/**
	 * Uses the same exact-pair matching as getStockByValueIds but returns the stock row itself.
	 * The last match wins, and null means no row has this pair.
	 */
	private ShopsStockPriceListModel findStockPrice(String firstId,
			String secondId) {
		int chooseValue_stock_postion = -1;
		for (int i = 0; i < goodsInfo.getStock_price_list().size(); i++) {
			if (firstId
					.equals(goodsInfo.getStock_price_list().get(i).getFirst_specification_value_id())
					&& secondId
							.equals(goodsInfo.getStock_price_list().get(i).getSecond_specification_value_id())) {
				chooseValue_stock_postion = i;
			}
		}
		if (chooseValue_stock_postion == -1) {
			return null;
		} else {
			return goodsInfo.getStock_price_list().get(chooseValue_stock_postion);
		}
	}

	// 规格值点击事件
	private class SpecClickListener implements View.OnClickListener {

		/**
		 * Row index within the specification list and value index within that row.
		 */
		private int specialPosi = 0;
		private int choosedPosi = 0;

		public SpecClickListener(int specialPosi, int choosedPosi) {
			super();
			this.specialPosi = specialPosi;
			this.choosedPosi = choosedPosi;
		}

		/**
		 * Updates the selection flags first, then rebuilds the whole view so prices, stock and
		 * chip styles reflect them.
		 */
		@Override
		public void onClick(View v) {
			doClick(specialPosi, choosedPosi);
			// 重新创建规格视图
			renderView();
		}

		/**
		 * Tapping a selected value clears it with no stock check. Tapping an unselected value
		 * selects it and clears the rest of its row, keeping at most one selection per row. When
		 * the other row already has a selection, the switch happens only if that pair's stock is
		 * above 0; otherwise a low-stock toast is shown and the flags are left unchanged.
		 */
		private void doClick(int specialPosi, int choosedPosi) {
			// Holds the selected index of the other row in both switch cases, not only the second
			// row.
			int second_choose_position = -1;

			LogUtil.log("xyz", "specialPosi==" + specialPosi);
			LogUtil.log("xyz", "choosedPosi==" + choosedPosi);
			if (goodsInfo.getSpecification().get(specialPosi)
					.getSpecification_value_list().get(choosedPosi).isSelect()) {
				// 如果已经被选中，再次点击则取消选中
				goodsInfo.getSpecification().get(specialPosi)
						.getSpecification_value_list().get(choosedPosi)
						.setSelect(false);
			} else {
				if (goodsInfo.getSpecification().size() == 2) {
					// 有两种规格的情况
					switch (specialPosi) {
					case 0:
						for (int i = 0; i < goodsInfo.getSpecification()
								.get(1).getSpecification_value_list().size(); i++) {
							if (goodsInfo.getSpecification().get(1)
									.getSpecification_value_list().get(i)
									.isSelect()) {
								second_choose_position = i;
							}
						}

						LogUtil.log("xyz", "secondChoosePosi==" + second_choose_position);
						// With nothing selected in the other row there is no pair to check, so the
						// value is selected without a stock check.
						if (second_choose_position == -1) {
							for (int i = 0; i < goodsInfo.getSpecification()
									.get(0).getSpecification_value_list().size(); i++) {
								if (i == choosedPosi) {
									goodsInfo.getSpecification().get(0)
											.getSpecification_value_list()
											.get(i).setSelect(true);
								} else {
									goodsInfo.getSpecification().get(0)
											.getSpecification_value_list()
											.get(i).setSelect(false);
								}
							}
						} else {
							// 判断当前的库存是否大于0
							String selected_spec_id = goodsInfo
									.getSpecification().get(0)
									.getSpecification_value_list()
									.get(choosedPosi)
									.getSpecification_value_id();
							String nopush_spec_id = goodsInfo
									.getSpecification().get(1)
									.getSpecification_value_list()
									.get(second_choose_position)
									.getSpecification_value_id();
							int i_goods_stock = getStockByValueIds(
									selected_spec_id, nopush_spec_id);
							if (i_goods_stock > 0) {
								for (int i = 0; i < goodsInfo.getSpecification().get(0).getSpecification_value_list().size(); i++) {
									if (i == choosedPosi) {
										goodsInfo.getSpecification()
												.get(0)
												.getSpecification_value_list()
												.get(i).setSelect(true);
									} else {
										goodsInfo.getSpecification()
												.get(0)
												.getSpecification_value_list()
												.get(i).setSelect(false);
									}
								}
							} else {
								ToastUtil.getInstance().showToast(context, R.string.goodschooose_lesstock);
							}
						}
						break;
					case 1:
						for (int j = 0; j < goodsInfo.getSpecification().get(0)
								.getSpecification_value_list().size(); j++) {
							if (goodsInfo.getSpecification().get(0)
									.getSpecification_value_list().get(j)
									.isSelect()) {
								second_choose_position = j;
							}
						}
						if (second_choose_position == -1) {
							for (int i = 0; i < goodsInfo.getSpecification().get(1).getSpecification_value_list().size(); i++) {
								if (i == choosedPosi) {
									goodsInfo.getSpecification().get(1).getSpecification_value_list().get(i).setSelect(true);
								} else {
									goodsInfo.getSpecification().get(1).getSpecification_value_list().get(i).setSelect(false);
								}
							}
						} else {
							// 判断当前的库存是否大于0
							String selected_spec_id = goodsInfo
									.getSpecification().get(0)
									.getSpecification_value_list()
									.get(second_choose_position)
									.getSpecification_value_id();
							String nopush_spec_id = goodsInfo
									.getSpecification().get(1)
									.getSpecification_value_list()
									.get(choosedPosi)
									.getSpecification_value_id();

							// Ids are passed in row order, with row 0's value first, to match the
							// stock table's first and second fields, even though the tapped value
							// here is in row 1.
							int i_goods_stock = getStockByValueIds(
									selected_spec_id, nopush_spec_id);
							if (i_goods_stock > 0) {
								for (int i = 0; i < goodsInfo.getSpecification().get(1).getSpecification_value_list().size(); i++) {
									if (i == choosedPosi) {
										goodsInfo.getSpecification()
												.get(1)
												.getSpecification_value_list()
												.get(i).setSelect(true);
									} else {
										goodsInfo.getSpecification()
												.get(1)
												.getSpecification_value_list()
												.get(i).setSelect(false);
									}
								}
							} else {
								ToastUtil.getInstance().showToast(context, R.string.goodschooose_lesstock);
							}
						}

						break;
					}
				} else {
					// 只有一种规格的情况
					String selected_spec_id = goodsInfo.getSpecification()
							.get(0).getSpecification_value_list()
							.get(choosedPosi).getSpecification_value_id();
					// A single specification looks up stock with "0" as the second id, as
					// renderView does.
					int i_goods_stock = getStockByValueIds(selected_spec_id, "0");
					if (i_goods_stock > 0) {
						for (int i = 0; i < goodsInfo.getSpecification().get(0)
								.getSpecification_value_list().size(); i++) {
							if (i == choosedPosi) {
								goodsInfo.getSpecification().get(0)
										.getSpecification_value_list().get(i)
										.setSelect(true);
							} else {
								goodsInfo.getSpecification().get(0)
										.getSpecification_value_list().get(i)
										.setSelect(false);
							}
						}
					} else {
						ToastUtil.getInstance().showToast(context, R.string.goodschooose_lesstock);
					}
				}
			}
		}

	}

	/**
	 * gotoType "1" means add to cart and "2" means buy now. Stock below 1 blocks both with a
	 * toast. Each row must have a selection; otherwise a toast names the first unselected row. The
	 * listener gets the quantity and the selected positions, with -1 for rows that do not exist.
	 * With more than two rows no branch matches and the listener is not called.
	 */
	private void confirmChoose(String gotoType) {
		int saleStock = NumberUtils.parseIntOrDefault(stockNum,0);
		if (saleStock < 1) {
			ToastUtil.getInstance().showToast(context, R.string.goodschooose_lesstock);
			return;
		}
		int goodsNumber =NumberUtils.parseIntOrDefault(quantityText.getText().toString().trim(), 0);
		if (goodsNumber < 1) {
			// An empty or zero quantity is raised to 1 and written back. Example: "0" shown
			// becomes 1 and is sent as 1.
			goodsNumber = 1;
			quantityText.setText(String.valueOf(goodsNumber));
		}

		// No specifications: both positions are reported as -1.
		if (goodsInfo.getSpecification().size() == 0) {
			chooseOkListener.onChooseOk(gotoType, goodsNumber, -1, -1);
		} else if (goodsInfo.getSpecification().size() == 1) {
			int choosePosi = -1;
			for (int i = 0; i < goodsInfo.getSpecification().get(0)
					.getSpecification_value_list().size(); i++) {
				if (goodsInfo.getSpecification().get(0)
						.getSpecification_value_list().get(i).isSelect()) {
					choosePosi = i;
				}
			}
			if (choosePosi == -1) {
				String error_msg = String.format(
						context.getString(R.string.toast_choose_style),
						goodsInfo.getSpecification().get(0)
								.getSpecification_name());
				ToastUtil.getInstance().showToast(context, error_msg);
			} else {
				chooseOkListener.onChooseOk(gotoType, goodsNumber, choosePosi,
						-1);
			}

		} else if (goodsInfo.getSpecification().size() == 2) {
			int firstPosi = -1;
			for (int i = 0; i < goodsInfo.getSpecification().get(0)
					.getSpecification_value_list().size(); i++) {
				if (goodsInfo.getSpecification().get(0)
						.getSpecification_value_list().get(i).isSelect()) {
					firstPosi = i;
				}
			}
			int seconPosi = -1;
			for (int i = 0; i < goodsInfo.getSpecification().get(1)
					.getSpecification_value_list().size(); i++) {
				if (goodsInfo.getSpecification().get(1)
						.getSpecification_value_list().get(i).isSelect()) {
					seconPosi = i;
				}
			}

			// Row 0 is checked first, so when both rows are unselected the toast names the first
			// row.
			if (firstPosi == -1) {
				String error_msg = String.format(
						context.getString(R.string.toast_choose_style),
						goodsInfo.getSpecification().get(0)
								.getSpecification_name());
				ToastUtil.getInstance().showToast(context, error_msg);
			} else if (seconPosi == -1) {
				String error_msg = String.format(
						context.getString(R.string.toast_choose_style),
						goodsInfo.getSpecification().get(1)
								.getSpecification_name());
				ToastUtil.getInstance().showToast(context, error_msg);
			} else {
				chooseOkListener.onChooseOk(gotoType, goodsNumber, firstPosi,
						seconPosi);
			}

		}

	}
}
