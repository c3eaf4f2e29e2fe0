/*
 * Drives an order-confirmation page that is entered either from the shop cart (intent extra "from"
 * equal to "2") or from a direct purchase (any other value); nearly every method branches on that
 * extra to pick cartConfirmModel or orderConfirmModel. onPageLoad starts a background load,
 * initValues fills the address, goods, coupon and points sections from the chosen model, and
 * refreshPrice recomputes the amount to pay whenever the coupon or points choice changes. Address
 * and coupon pickers return through onActivityResult, submission runs on a background thread, and
 * processHandlerMsg handles the results, opening the pay page after a successful submit.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.HHAtMostListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsShopCartOrderConfirmGoodsListAdapter;
import com.zenvirix.woyaojiu.base.address.model.UserAddressListModel;
import com.zenvirix.woyaojiu.base.address.ui.UserAddressListActivity;
import com.zenvirix.woyaojiu.model.shops.ShopsAddOrderResultModel;
import com.zenvirix.woyaojiu.model.shops.ShopsOrderConfirmModel;
import com.zenvirix.woyaojiu.model.shops.ShopsShopCartOrderConfirmModel;
import com.zenvirix.woyaojiu.model.user.UserCouponModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsDefaultAddressInfoModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.user.UserCouponListUsableActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderInfoActivity;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * 店铺购物车确认订单页
 */
public class ShopsShopCartOrderConfirmActivity extends HHBaseDataActivity implements View.OnClickListener {
    /**
     * Points toggle: "0" means points are not applied, "1" means they are; flipped only by the
     * points check icon and read by refreshPrice and the coupon click guard.
     */
    String isUsePoint;
    /**
     * Coupon chosen by the user; coupon_id "0" means no coupon, and the coupon picker result
     * replaces the whole object.
     */
    UserCouponModel selectedCoupon;
    /**
     * Confirmation data for the cart path; it is dereferenced without null checks whenever "from"
     * is "2", so it must be set before initValues, refreshPrice or a submit runs on that path.
     */
    ShopsShopCartOrderConfirmModel cartConfirmModel;
    /**
     * Confirmation data for the direct-purchase path, used whenever "from" is not "2"; its
     * goods_info is the single item shown and submitted.
     */
    ShopsOrderConfirmModel orderConfirmModel;
    /**
     * Result of the order submission; goToPay and the request-20 result both read it, so it must
     * be set before the submit-complete message arrives.
     */
    ShopsAddOrderResultModel addOrderResultModel;
    private TextView addAddressText, consigneeText, phoneText, addressDetailText, couponCountText, couponLabelText,
            couponValueText, pointInfoView, totalPriceText, payPriceText, submitButton;
    private LinearLayout addressLayout, couponLayout, pointsLayout;
    private HHAtMostListView goodsListView;
    private EditText remarkEdit;
    private ImageView pointCheckIcon;

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.confirm_order);
        return false;
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_shops_shopcart_order_confirm, null);
        addAddressText = findView(view, R.id.tv_sscoc_add_address);
        addressLayout = findView(view, R.id.ll_sscoc_address_show);
        consigneeText = findView(view, R.id.tv_sscoc_consignee);
        phoneText = findView(view, R.id.tv_sscoc_phone);
        addressDetailText = findView(view, R.id.tv_sscoc_address_detail);
        goodsListView = findView(view, R.id.lv_sscoc_goods);
        remarkEdit = findView(view, R.id.et_sscoc_shopcart_confirm_remark);
        couponLayout = findView(view, R.id.ll_sscoc_shopcart_confirm_coupon);
        couponLabelText = findView(view, R.id.tv_sscoc_shopcart_confirm_coupon_label);
        couponValueText = findView(view, R.id.tv_sscoc_shopcart_confirm_coupon_value);
        pointsLayout = findView(view, R.id.ll_sscoc_shopcart_confirm_points);
        pointInfoView = findView(view, R.id.tv_sscoc_shopcart_confirm_point_info);
        pointCheckIcon = findView(view, R.id.iv_sscoc_shopcart_confirm_point_check);
        totalPriceText = findView(view, R.id.tv_sscoc_shopcart_order_confirm_total_price);
        payPriceText = findView(view, R.id.tv_sscoc_shopcart_order_final_price);
        submitButton = findView(view, R.id.tv_sscoc_shopcart_order_confirm_commit);
        couponCountText = findView(view, R.id.tv_sscoc_shopcart_confirm_coupon_count);
        return view;
    }

    @Override
    public void initListeners() {
        addAddressText.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pointCheckIcon.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        // Starts with a placeholder coupon rather than null, so refreshPrice and the points click
        // guard see "no coupon" through coupon_id "0".
        selectedCoupon = new UserCouponModel();
        // 默认不使用优惠券
        selectedCoupon.setCoupon_id("0");

        // Points begin unapplied, matching the unchecked icon state assumed by the toggle in
        // onClick.
        isUsePoint = "0";
        // Both branches apply the same rules: each section is shown only when its flag is exactly
        // "1", and the points text is HTML formatted with the total points and the amount they are
        // worth.
        if ("2".equals(getIntent().getStringExtra("from"))) {// 从店铺购物车跳转
            if ("1".equals(cartConfirmModel.getIs_use_coupon())) {
                couponLayout.setVisibility(View.VISIBLE);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
            if ("1".equals(cartConfirmModel.getIs_use_point())) {
                pointsLayout.setVisibility(View.VISIBLE);
                pointInfoView.setText(Html.fromHtml(String.format(getString(R.string.has_points_can_use), cartConfirmModel.getTotal_point(),
                        cartConfirmModel.getPoint_equal_amount())));
            } else {
                pointsLayout.setVisibility(View.GONE);
            }
            showAddress(cartConfirmModel.getDefault_address_info());
            showGoodsList(cartConfirmModel.getGoods_list());

            showCouponInfo(cartConfirmModel.getIs_have_coupon());
        } else {// 从商品详情直接购买跳转
            if ("1".equals(orderConfirmModel.getIs_use_coupon())) {
                couponLayout.setVisibility(View.VISIBLE);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
            if ("1".equals(orderConfirmModel.getIs_use_point())) {
                pointsLayout.setVisibility(View.VISIBLE);
                pointInfoView.setText(Html.fromHtml(String.format(getString(R.string.has_points_can_use), orderConfirmModel.getTotal_point(),
                        orderConfirmModel.getPoint_equal_amount())));
            } else {
                pointsLayout.setVisibility(View.GONE);
            }
            showAddress(orderConfirmModel.getDefault_address_info());
            // The direct-purchase model holds a single goods_info, so it is wrapped in a
            // one-element list to reuse the cart list adapter.
            ArrayList<ShopsOrderGoodsInfoModel> goodsModels = new ArrayList<>();
            goodsModels.add(orderConfirmModel.getGoods_info());
            showGoodsList(goodsModels);
            showCouponInfo(orderConfirmModel.getIs_have_coupon());
        }
        // Called last so the totals use the defaults set above: no coupon and no points.
        refreshPrice();
    }

    @Override
    public void onClick(View v) {
        // The coupon row gets this listener only from showCouponInfo when coupons exist, so that
        // case is reachable only then.
        switch (v.getId()) {
            case R.id.ll_sscoc_address_show:
            case R.id.tv_sscoc_add_address:// 添加收货地址
                Intent addAddressIntent = new Intent(getPageContext(), UserAddressListActivity.class);
                addAddressIntent.putExtra("isChooseAddress", true);
                // Request code 8 is matched in onActivityResult, which turns the picked address
                // into the shown and submitted address.
                startActivityForResult(addAddressIntent, 8);
                break;
            case R.id.ll_sscoc_shopcart_confirm_coupon:
                // A coupon and points cannot be combined: while points are applied the coupon
                // picker is refused, and the points toggle below refuses while a coupon with an id
                // other than "0" is chosen.
                if ("1".equals(isUsePoint)) {
                    ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.cant_use_multi_ticket));
                    return;
                }
                Intent couponIntent = new Intent(getPageContext(), UserCouponListUsableActivity.class);
                if ("2".equals(getIntent().getStringExtra("from"))) {// 从店铺购物车跳转
                    // The picker receives the raw total price, before any points deduction; the
                    // cart path always sends order_source "1", while direct purchase forwards the
                    // source it was opened with.
                    couponIntent.putExtra("order_amount", cartConfirmModel.getTotal_price());
                    couponIntent.putExtra("order_source", "1");
                } else {
                    couponIntent.putExtra("order_amount", orderConfirmModel.getTotal_price());
                    couponIntent.putExtra("order_source", getIntent().getStringExtra("order_source"));
                }
                startActivityForResult(couponIntent, 9);
                break;
            case R.id.iv_sscoc_shopcart_confirm_point_check:// 是否使用积分
                if (selectedCoupon != null && !"0".equals(selectedCoupon.getCoupon_id())) {
                    ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.cant_use_multi_ticket));
                    return;
                }
                String totalPoint = "2".equals(getIntent().getStringExtra("from"))
                        ? cartConfirmModel.getTotal_point() : orderConfirmModel.getTotal_point();
                // With no points, for example total_point "0" or a value that parses to 0 or less,
                // the tap is ignored and isUsePoint stays unchanged.
                if (NumberUtils.parseIntOrDefault(totalPoint, 0) <= 0) {// 积分数量小于等于0
                    return;
                }
                if ("0".equals(isUsePoint)) {
                    isUsePoint = "1";
                    pointCheckIcon.setImageResource(R.drawable.check_yellow);
                } else {
                    isUsePoint = "0";
                    pointCheckIcon.setImageResource(R.drawable.check_no);
                }
                refreshPrice();
                break;
            case R.id.tv_sscoc_shopcart_order_confirm_commit:// 提交订单
                if ("2".equals(getIntent().getStringExtra("from"))) {
                    submitCartOrder();
                } else {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the pay page closes this page, whatever the result code; with RESULT_OK
        // the order detail page is also opened below.
        if (requestCode == 20) {// 支付页返回后关闭本页
            finish();
        }
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 8:// 从选择地址返回
                    if (data != null) {
                        UserAddressListModel addressListModel = (UserAddressListModel) data.getSerializableExtra("model");
                        ShopsDefaultAddressInfoModel addressInfoModel = new ShopsDefaultAddressInfoModel();
                        addressInfoModel.setId(addressListModel.getId());
                        addressInfoModel.setConsignee(addressListModel.getConsignee());
                        addressInfoModel.setTelphone(addressListModel.getTelphone());
                        // The shown detail joins province, city, district and street with no
                        // separators; the new object replaces the active model's default address,
                        // and submit reads it from there.
                        addressInfoModel.setAddress_detail(addressListModel.getProvince_name()
                                + addressListModel.getCity_name() + addressListModel.getDistrict_name()
                                + addressListModel.getAddress());
                        if ("2".equals(getIntent().getStringExtra("from"))) {// 从店铺购物车跳转
                            cartConfirmModel.setDefault_address_info(addressInfoModel);
                            showAddress(cartConfirmModel.getDefault_address_info());
                        } else {
                            orderConfirmModel.setDefault_address_info(addressInfoModel);
                            showAddress(orderConfirmModel.getDefault_address_info());
                        }
                    }
                    break;
                case 9:// 优惠券信息
                    if (data != null) {
                        // The returned coupon replaces the placeholder, so its coupon_id is no
                        // longer "0" and the points toggle will now refuse.
                        selectedCoupon = (UserCouponModel) data.getSerializableExtra("model");

                        refreshPrice();
                    }
                    break;
                case 20:/* 跳转支付页返回 */
                    // Opens the detail page of the order just created, using the order id from the
                    // submit result.
                    Intent intent = new Intent(getPageContext(), UserOrderInfoActivity.class);
                    intent.putExtra("order_id", addOrderResultModel.getOrder_id());
                    startActivity(intent);
                    break;
            }

        }
    }

    // 显示优惠券信息
    private void showCouponInfo(String is_have_coupon) {
        // 处理优惠券信息
        if (NumberUtils.parseIntOrDefault(is_have_coupon, 0) > 0) {
            // A count that parses above zero enables the row: it shows an arrow and the count in
            // parentheses, for example "3" becomes "(3)", and only in this branch is the row made
            // clickable.
            couponLabelText.setText(R.string.exist_allow_used_coupon);
            couponValueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jiantou_right1, 0);
            couponCountText.setVisibility(View.VISIBLE);
            if ("2".equals(getIntent().getStringExtra("from"))) {// 从店铺购物车跳转
                couponCountText.setText("(" + cartConfirmModel.getIs_have_coupon() + ")");
            } else {// 从商品详情直接购买跳转
                couponCountText.setText("(" + orderConfirmModel.getIs_have_coupon() + ")");
            }
            couponLayout.setOnClickListener(this);
        } else {
            // With no usable coupons the arrow and value are cleared and the click listener is
            // removed, so the coupon picker cannot open.
            couponCountText.setVisibility(View.GONE);
            couponLabelText.setText(R.string.have_no_available_coupon);
            couponValueText.setText("");
            couponValueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            couponLayout.setOnClickListener(null);
        }
    }

    // 显示收货地址信息
    private void showAddress(ShopsDefaultAddressInfoModel addressInfoModel) {
        // 处理收货地址信息
        if (addressInfoModel == null || TextUtils.isEmpty(addressInfoModel.getId())) {
            // 将"添加收货地址"置为可见，将"地址布局"置为不可见
            addAddressText.setVisibility(View.VISIBLE);
            // An address counts as missing when the model is null or its id is empty; submit uses
            // the same rule to refuse the order.
            addressLayout.setVisibility(View.GONE);
        } else {
            // 将"添加收货地址"置为不可见，将"地址布局"置为可见
            addAddressText.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);

            // The consignee goes through the receiver format string, and the detail gets the buyer
            // address label prepended.
            phoneText.setText(addressInfoModel.getTelphone());
            consigneeText.setText(String.format(getString(R.string.receiver_format), addressInfoModel.getConsignee()));
            addressDetailText.setText(getString(R.string.Buyer_address) + addressInfoModel.getAddress_detail());
        }
    }

    // 显示商品信息
    private void showGoodsList(ArrayList<ShopsOrderGoodsInfoModel> goodsList) {
        // 处理商品列表信息
        if (goodsList != null && goodsList.size() != 0) {
            // A null or empty list hides the goods section instead of attaching an empty adapter.
            goodsListView.setVisibility(View.VISIBLE);
            goodsListView
                    .setAdapter(new ShopsShopCartOrderConfirmGoodsListAdapter(getPageContext(), goodsList));
        } else {
            goodsListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageLoad() {
        // Loading runs on a new thread; the runnable gets this page, and its outcome arrives in
        // processHandlerMsg under what 0 or 5.
        if ("2".equals(getIntent().getStringExtra("from"))) {// 从店铺购物车跳转
            loadCartConfirm();
        } else {
            loadOrderConfirm();
        }
    }

    @SuppressWarnings("unchecked")
    private void loadOrderConfirm() {
        String user_id = UserPrefs.getUserId(getPageContext());
        // Requires the "map" extra, because the user id and order source are put into it directly;
        // the same map object is then handed to the runnable.
        Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra("map");
        params.put("user_id", user_id);
        params.put("order_source", getIntent().getStringExtra("order_source"));
        new Thread(new OrderConfirmLoadRunnable(this, params)).start();
    }

    private void loadCartConfirm() {
        String user_id = UserPrefs.getUserId(getPageContext());
        String shop_cart_id_str = getIntent().getStringExtra("shop_cart_id_str");
        new Thread(new CartOrderConfirmLoadRunnable(this, user_id, shop_cart_id_str)).start();
    }

    /**
     * Total price, coupon and points flags, and the points value come from the active model; the
     * coupon row text is also updated here.
     */
    private void refreshPrice() {
        String total_price, is_use_coupon, is_use_point;
        double pointEuqalAmount;
        if ("2".equals(getIntent().getStringExtra("from"))) {// 从店铺购物车跳转
            total_price = cartConfirmModel.getTotal_price();
            is_use_coupon = cartConfirmModel.getIs_use_coupon();
            is_use_point = cartConfirmModel.getIs_use_point();
            pointEuqalAmount = NumberUtils.parseDoubleOrDefault(cartConfirmModel.getPoint_equal_amount(), 0);
        } else {
            total_price = orderConfirmModel.getTotal_price();
            is_use_coupon = orderConfirmModel.getIs_use_coupon();
            is_use_point = orderConfirmModel.getIs_use_point();
            pointEuqalAmount = NumberUtils.parseDoubleOrDefault(orderConfirmModel.getPoint_equal_amount(), 0);
        }
        // The original total is shown unchanged as HTML; only the pay amount below reflects
        // deductions.
        String tip = String.format(getString(R.string.price_format), total_price);
        totalPriceText.setText(Html.fromHtml(tip));
        double totalPrice = NumberUtils.parseDoubleOrDefault(total_price, 0);
        LogUtil.log("zsj", "totalPrice==" + totalPrice);
        // 显示可使用优惠券信息
        double reduce = 0;
        // Coupon deduction applies only when the model allows coupons. Discount coupon (class "2")
        // with discount "0.8" on a total of 100: reduce = (1 - 0.8) * 100 = 20. Any other class
        // subtracts coupon_amount, e.g. "10" gives 10.
        if ("1".equals(is_use_coupon)) {
            if (selectedCoupon == null || "0".equals(selectedCoupon.getCoupon_id())) {
                couponValueText.setTextColor(ContextCompat.getColor(getPageContext(), R.color.font_gray_9));
                couponValueText.setText(R.string.cant_use);
            } else {
                couponValueText.setTextColor(ContextCompat.getColor(getPageContext(), R.color.main_color));
                if ("2".equals(selectedCoupon.getCoupon_class())) {// 折扣券
                    reduce = (1 - NumberUtils.parseDoubleOrDefault(selectedCoupon.getDiscount(), 0)) * totalPrice;
                    couponValueText.setText(selectedCoupon.getDiscount() + getString(R.string.zhe));
                } else {// 满减券
                    reduce = NumberUtils.parseDoubleOrDefault(selectedCoupon.getCoupon_amount(), 0);
                    couponValueText.setText(String.format(getString(R.string.minus_format), selectedCoupon.getCoupon_amount()));
                }
            }
        }
        // 显示可使用积分信息
        double pointReduce = 0;
        // Points deduct their full equivalent amount only when the model allows points and the
        // user has toggled them on; e.g. point_equal_amount "5" removes 5.
        if ("1".equals(is_use_point) && "1".equals(isUsePoint)) {
            pointReduce = pointEuqalAmount;
        }
        totalPrice = totalPrice - reduce - pointReduce;
        LogUtil.log("zsj", "actualPrice==" + totalPrice);
        // Deductions can exceed the total: total 8 with a 10 coupon gives -2, which is clamped to
        // 0 and shown as "0.00".
        totalPrice = totalPrice <= 0 ? 0 : totalPrice;
        // The default-locale NumberFormat forces at least two decimals, so 80 shows as "80.00";
        // grouping separators follow the device locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(2);
        String paytotalPrice = formatter.format(totalPrice);
        payPriceText.setText(getString(R.string.Actual_payment) + paytotalPrice);
    }

    // 提交购物车订单
    private void submitCartOrder() {
        // Refuses the submit when no address id is set, using the same rule as showAddress.
        ShopsDefaultAddressInfoModel addressInfo = cartConfirmModel.getDefault_address_info();
        String address_id = addressInfo == null ? null : addressInfo.getId();
        if (TextUtils.isEmpty(address_id)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.plz_add_buyer_address);
            return;
        }
        String user_id = UserPrefs.getUserId(getPageContext());
        StringBuilder cartStringBuilder = new StringBuilder();
        // Each cart id gets a leading comma, and substring(1) drops the first one: ids 11 and 12
        // give ",11,12", then "11,12".
        for (int i = 0; i < cartConfirmModel.getGoods_list().size(); i++) {
            cartStringBuilder.append(",");
            ShopsOrderGoodsInfoModel model = cartConfirmModel.getGoods_list().get(i);
            cartStringBuilder.append(model.getShop_cart_id());
        }
        // The payload joins ids, the fixed "2" and the remark with "&", so every "&" is stripped
        // from the remark to keep the separators unambiguous: remark "a&b" gives "11,12&2&ab".
        String shopCartString = cartStringBuilder.substring(1, cartStringBuilder.length()) + "&" + "2" + "&"
                + remarkEdit.getText().toString().trim().replace("&", "");
        // The progress dialog is not cancelable and is dismissed at the start of
        // processHandlerMsg, whichever message arrives.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.order_in_committing, false);
        new Thread(new AddCartOrderRunnable(this, user_id, address_id, shopCartString)).start();
    }

    // 提交普通订单
    private void submitOrder() {
        // Same missing-address rule as showAddress; the address id is read again below only after
        // this check passes.
        if (orderConfirmModel.getDefault_address_info() == null
                || TextUtils.isEmpty(orderConfirmModel.getDefault_address_info().getId())) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.plz_add_buyer_address);
            return;
        }
        String user_id = UserPrefs.getUserId(getPageContext());
        // Goods id, both specification value ids and the quantity all come from the single
        // goods_info loaded for this page; the remark is sent trimmed but otherwise unchanged.
        String goods_id = orderConfirmModel.getGoods_info().getGoods_id();
        String first_specification_value_id = orderConfirmModel.getGoods_info().getFirst_specification_value_id();
        String second_specification_value_id = orderConfirmModel.getGoods_info().getSecond_specification_value_id();
        String buy_num = orderConfirmModel.getGoods_info().getBuy_num();
        String address_id = orderConfirmModel.getDefault_address_info().getId();
        String buy_message = remarkEdit.getText().toString().trim();
        String order_source = getIntent().getStringExtra("order_source");
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.order_in_committing, false);
        new Thread(new AddOrderRunnable(this, user_id, goods_id, first_specification_value_id,
                second_specification_value_id, buy_num, buy_message, address_id, order_source)).start();
    }

    // 跳转到支付页
    private void goToPay() {
        // The pay page gets mark 1, the amount due and the order number from the submit result
        // inside a bundle, plus "from" set to "1".
        Bundle b = new Bundle();
        Intent pay_intent = new Intent(getPageContext(), PayActivity.class);
        b.putInt("mark", 1);
        b.putString("money", addOrderResultModel.getNeed_pay_price());
        b.putString("order_sn", addOrderResultModel.getOrder_sn());
        pay_intent.putExtra("bundle", b);
        pay_intent.putExtra("from","1");
        // Request code 20 is matched in onActivityResult, which closes this page when payment
        // returns. RESULT_OK is set so that the calling page receives it.
        startActivityForResult(pay_intent, 20);
        setResult(RESULT_OK);
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Every message closes the progress dialog first, including load results, for which no
        // dialog is opened here.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            // Submit success for either path (what 1 or 6): the message text from obj is shown and
            // the pay page opens.
            case 1:
            case 6:// 订单提交完成
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                goToPay();
                break;
            case 0:
            case 5:// 确认订单信息加载完成
                // For load results, arg1 100 means success, -1 or 100001 means failure, and any
                // other code shows the no-data state.
                switch (msg.arg1) {
                    case -1:
                    case 100001:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        break;
                    default:
                        changeLoadState(HHLoadState.NODATA);
                        break;
                }
                break;
            case 100:
                // Error messages show the text in obj, except arg1 -1, which shows the generic
                // JSON error string.
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.json_error);
                }
                break;
            default:
                break;
        }
    }

}
