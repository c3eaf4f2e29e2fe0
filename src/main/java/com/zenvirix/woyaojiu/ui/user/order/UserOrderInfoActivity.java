/*
 * Shows one order's details. onPageLoad fetches them on a worker thread, stores the parsed model
 * in detailModel and posts message 0 with the reply code. processHandlerMsg then picks the load
 * state and, on success, showDetail fills the views bound in initView. The worker writes
 * detailModel before posting, which is what lets the handler read it. Each goods row is inflated
 * fresh by createGoodsView and appended to goodsLayout.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.graphics.Paint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.user.order.ShopsDefaultAddressInfoModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;
import com.zenvirix.woyaojiu.model.user.order.UserOrderDetailModel;

/**
 * 订单详情(按"order_id"加载user/orderdetail)
 */
public class UserOrderInfoActivity extends HHBaseDataActivity {
    private TextView orderSnText, orderStateText, addTimeText, consigneeText, phoneText, addressText,
            paymentText, memoText, logisticsText, totalText, actualText;
    private LinearLayout goodsLayout;
    /**
     * Set only by the worker thread when the code is 100; otherwise it keeps its previous value,
     * null at first.
     */
    private UserOrderDetailModel detailModel;

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.missing_order_info_title);
        return false;
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_order_info, null);
        orderSnText = findView(view, R.id.tv_goods_order_info_order_sn);
        orderStateText = findView(view, R.id.tv_goods_order_info_order_state);
        addTimeText = findView(view, R.id.tv_goods_order_info_add_time);
        consigneeText = findView(view, R.id.tv_goods_order_info_consignee);
        phoneText = findView(view, R.id.tv_goods_order_info_phone);
        addressText = findView(view, R.id.tv_goods_order_info_address);
        goodsLayout = findView(view, R.id.ll_goods_order_info_goods_list);
        paymentText = findView(view, R.id.tv_goods_order_info_payment_name);
        memoText = findView(view, R.id.tv_goods_order_info_memo);
        logisticsText = findView(view, R.id.tv_goods_order_info_logistics_num);
        totalText = findView(view, R.id.tv_goods_order_info_total_price);
        actualText = findView(view, R.id.tv_goods_order_info_actual_price);
        return view;
    }

    @Override
    public void initValues() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onPageLoad() {
        // Read on the main thread before the worker starts; a missing extra gives null.
        final String orderId = getIntent().getStringExtra("order_id");
        // The request blocks on the network, so it runs on a new thread and reaches the UI only
        // through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = ServerApi.getOrderDetail(orderId);
                int code = JsonParser.getCode(json);
                // Only a code of 100 is parsed; other replies leave detailModel untouched.
                if (code == 100) {
                    detailModel = ModelParser.parseModel(UserOrderDetailModel.class, json);
                }
                Message msg = obtainHandlerMessage();
                msg.what = 0;
                msg.arg1 = code;
                sendHandlerMessage(msg);
            }
        }).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        if (msg.what != 0) {
            return;
        }
        // Both checks are needed: if the code is 100 but parsing left the model null, the page
        // falls to the no-data state instead of calling showDetail.
        if (msg.arg1 == 100 && detailModel != null) {
            changeLoadState(HHLoadState.SUCCESS);
            showDetail();
        } else if (msg.arg1 == -1) {
            changeLoadState(HHLoadState.FAILED);
        } else {
            changeLoadState(HHLoadState.NODATA);
        }
    }

    private void showDetail() {
        orderSnText.setText(String.format(getString(R.string.order_sn), detailModel.getOrder_no()));
        orderStateText.setText(detailModel.getOrder_state_name());
        addTimeText.setText(detailModel.getAdd_time());
        ShopsDefaultAddressInfoModel address = detailModel.getUser_address_info();
        // Without an address, the three receiver views keep whatever the layout gave them.
        if (address != null) {
            consigneeText.setText(String.format(getString(R.string.receiver_format), address.getConsignee()));
            phoneText.setText(address.getTelphone());
            addressText.setText(getString(R.string.Buyer_address) + address.getAddress_detail());
        }
        // Clearing first keeps rows from piling up if showDetail runs again.
        goodsLayout.removeAllViews();
        // Feeds the goods count in the total line; it stays 0 when the goods list is null.
        int count = 0;
        if (detailModel.getOrder_goods_list() != null) {
            count = detailModel.getOrder_goods_list().size();
            for (ShopsOrderGoodsInfoModel goods : detailModel.getOrder_goods_list()) {
                goodsLayout.addView(createGoodsView(goods));
            }
        }
        // A null or empty payment name or memo is swapped for an empty string, so the format never
        // prints null.
        paymentText.setText(String.format(getString(R.string.missing_payment_format),
                TextUtils.isEmpty(detailModel.getPayment_name()) ? "" : detailModel.getPayment_name()));
        memoText.setText(String.format(getString(R.string.missing_memo_format),
                TextUtils.isEmpty(detailModel.getMemo()) ? "" : detailModel.getMemo()));
        // The logistics line is shown only when there is a tracking number. The company and number
        // are formatted separately and joined by two spaces.
        if (TextUtils.isEmpty(detailModel.getLogistics_number())) {
            logisticsText.setVisibility(View.GONE);
        } else {
            logisticsText.setVisibility(View.VISIBLE);
            logisticsText.setText(String.format(getString(R.string.logistics_company), detailModel.getLogistics_company())
                    + "  " + String.format(getString(R.string.missing_logistics_num_format), detailModel.getLogistics_number()));
        }
        // The count and total come straight from the order: three goods with an order total of 99
        // pass 3 and 99 to the format string.
        totalText.setText(String.format(getString(R.string.order_goods_count_and_all_cost), count,
                detailModel.getOrder_total_fees()));
        actualText.setText(getString(R.string.Actual_payment) + detailModel.getPay_amount());
    }

    private View createGoodsView(ShopsOrderGoodsInfoModel goods) {
        View view = View.inflate(getPageContext(), R.layout.adapter_user_order_list_goods, null);
        ImageView imageView = findView(view, R.id.iv_adapter_shop_order_confirm_goods_bg);
        TextView nameText = findView(view, R.id.tv_adapter_goods_item_name);
        TextView firstSpecText = findView(view, R.id.tv_adapter_user_order_list_goods_color);
        TextView secondSpecText = findView(view, R.id.tv_adapter_user_order_list_goods_size);
        TextView priceText = findView(view, R.id.tv_adapter_goods_item_price);
        TextView marketPriceText = findView(view, R.id.tv_adapter_goods_item_market_price);
        TextView numText = findView(view, R.id.tv_adapter_goods_item_modify_num);
        ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.default_image, goods.getGoods_photo(), imageView);
        nameText.setText(goods.getGoods_name());
        // A spec line is filled only when its name is set, so goods without specs leave these text
        // views as the layout made them.
        if (!TextUtils.isEmpty(goods.getFirst_specification_name())) {
            firstSpecText.setText(goods.getFirst_specification_name() + "：" + goods.getFirst_specification_value_name());
        }
        if (!TextUtils.isEmpty(goods.getSecond_specification_name())) {
            secondSpecText.setText(goods.getSecond_specification_name() + "：" + goods.getSecond_specification_value_name());
        }
        priceText.setText(getString(R.string.yuan) + goods.getGoods_price());
        // ORing the strike-through flag into the current paint flags keeps the flags already set.
        marketPriceText.getPaint().setFlags(marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceText.setText(getString(R.string.yuan) + goods.getMarket_price());
        numText.setText("×" + goods.getBuy_num());
        return view;
    }
}
