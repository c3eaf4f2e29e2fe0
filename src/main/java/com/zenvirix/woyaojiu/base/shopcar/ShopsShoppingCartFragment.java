/*
 * Shows a shop shopping cart with lists of valid and invalid goods, a check-all box, a running
 * total and a settle button. A load starts on a new thread each time the page resumes, is shown
 * again, or gets an OK result back from order confirmation. processHandlerMsg turns Messages,
 * keyed by what, into view updates: load results, a reload after an action, a changed buy count,
 * or a plain notice. Selection lives in each goods item's is_check value, and selectedGoods is
 * rebuilt from those values whenever a row is toggled. updateTotal, settle and delete all read
 * selectedGoods, and cartModel must be set before a success message arrives because the refresh
 * code dereferences it.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.view.HHAtMostListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartGoodsListModel;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartModel;
import com.zenvirix.woyaojiu.base.shopcar.b.OnBuyNumChangeListener;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.ui.shops.ShopsShopCartOrderConfirmActivity;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家购物车
 */

public class ShopsShoppingCartFragment extends HHBaseDataFragment implements
        View.OnClickListener, AdapterViewClickListener, OnBuyNumChangeListener {
    /**
     * Request code for order confirmation; onActivityResult reloads the cart only for this code
     * together with RESULT_OK and non-null data.
     */
    private static final int REQUEST_CODE_SHOPS_ORDER_MODIFY = 3;

    private HHAtMostListView goodsListView;
    private LinearLayout invalidGoodsLayout;
    private TextView invalidGoodsTitle;
    private TextView clearInvalidButton;
    private HHAtMostListView invalidGoodsListView;
    private CheckBox checkAllBox;
    private TextView totalText;
    private TextView settleButton;
    /**
     * Adapter for the valid goods list, rebuilt on every successful load in refreshGoodsViews.
     */
    ShopCartAdapter goodsAdapter;
    private TextView deleteButton;
    private TextView editButton;
    private TextView cancelEditButton;
    /**
     * Row position recorded when a checked row is unchecked while every row is selected; it stays
     * -1 until then.
     */
    int pendingCheckIndex = -1;
    /**
     * Set true only by the delete button, and false by cancel or by an empty list; while it is
     * true, refreshGoodsViews leaves the header buttons as they are.
     */
    private boolean editing = false;

    ShopsShoppingCartModel cartModel;
    /**
     * Checked goods, rebuilt from is_check values on each toggle and reset to an empty list by
     * every load message; the total, settle and delete all read it.
     */
    List<ShopsShoppingCartGoodsListModel> selectedGoods;
    /**
     * Comma-joined cart ids that deleteSelected writes just before it starts its worker thread.
     */
    String shopCartIds;

    @Override
    public boolean initOnCreate() {
        initHeader();
        // Tapping the no-data view opens the goods list instead of retrying the load.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA,
                new ShopsGoodsListOpener(this), false);
        return false;
    }

    /**
     * 加载header视图
     */
    private void initHeader() {
        // Existing top views are removed so the custom 48dp header is the only child of the
        // vertical top layout.
        getBaseTopLayout().removeAllViews();
        View headView = View.inflate(getPageContext(),
                R.layout.shop_shopping_cart_header, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(
                getPageContext(), 48)));
        editButton = findView(headView,
                R.id.tv_header_edit_edit);
        deleteButton = findView(headView,
                R.id.tv_header_edit_delete);
        cancelEditButton = findView(headView,
                R.id.tv_header_edit_cancel);
        getBaseTopLayout().setOrientation(LinearLayout.VERTICAL);
        getBaseTopLayout().addView(headView);
        // All three header buttons start hidden; refreshGoodsViews shows the edit button only once
        // there are goods.
        editButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        cancelEditButton.setVisibility(View.GONE);
    }

    @Override
    public void initValues() {
    }

    @Override
    public View initView() {
        View contentView = View.inflate(getPageContext(),
                R.layout.shop_shopping_cart_content, null);
        goodsListView = ViewUtil.findView(contentView,
                R.id.lv_shopcart_goods);
        invalidGoodsLayout = ViewUtil.findView(contentView,
                R.id.ll_shopcart_invalid_goods);
        invalidGoodsTitle = ViewUtil.findView(contentView,
                R.id.tv_shopcart_invalid_goods);
        clearInvalidButton = ViewUtil.findView(contentView,
                R.id.tv_shopcart_clear);
        invalidGoodsListView = ViewUtil.findView(contentView,
                R.id.lv_shopcart_invalid_goods);
        checkAllBox = ViewUtil.findView(contentView,
                R.id.cb_shopscart_goodslist_checkall);
        totalText = ViewUtil.findView(contentView,
                R.id.tv_footer_total);
        settleButton = (TextView) ViewUtil
                .findView(contentView, R.id.tv_shopscart_goodslist_settle);
        return contentView;
    }

    @Override
    public void initListeners() {
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelEditButton.setOnClickListener(this);
        clearInvalidButton.setOnClickListener(this);
        checkAllBox.setOnCheckedChangeListener(new AllCheckListener(this));
        settleButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_SHOPS_ORDER_MODIFY
                && null != data) {// 从提交订单界面跳转过来。
            onPageLoad();
        }
    }

    @Override
    public void onPageLoad() {
        loadCartData();
    }

    /**
     * 加载购物车数据，用于每次刷新页面
     */
    private void loadCartData() {
        String userId = UserPrefs.getUserId(getPageContext());
        // A new thread is started on every call, with no check for a load already in progress.
        new Thread(new LoadListRunnable(this, userId)).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, and returning from order confirmation also reloads in
        // onActivityResult, so that return can trigger two loads.
        onPageLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again, not when it is hidden.
        if (!isHidden()) {
            onPageLoad();
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // The dialog is closed first for every message, whichever action opened it.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                // Every load result clears the selection, which is why the total reads zero after
                // a reload.
                selectedGoods = new ArrayList<>();
                switch (msg.arg1) {
                    // arg1 100 means success, -1 and 100001 mean failure, and any other code is
                    // treated as an empty cart.
                    case 100:
                        this.changeLoadState(HHLoadState.SUCCESS);
                        refreshGoodsViews();
                        updateTotal();
                        break;
                    case -1:
                    case 100001:
                        this.changeLoadState(HHLoadState.FAILED);
                        break;
                    default:
                        this.changeLoadState(HHLoadState.NODATA);
                        if (editButton != null && deleteButton != null
                                && cancelEditButton != null) {
                            editButton.setVisibility(View.GONE);
                            deleteButton.setVisibility(View.GONE);
                            cancelEditButton.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            // what 1 shows the text in obj and then reloads the whole cart.
            case 1:
                ToastUtil.getInstance().showToast(getPageContext(),
                        (String) msg.obj);
                onPageLoad();
                break;
            // what 2 writes the new count arg2 into row arg1, then redraws and recomputes the
            // total; for example, arg1 0 and arg2 3 set the first row's buy_num to "3".
            case 2:
                ToastUtil.getInstance().showToast(getPageContext(),
                        (String) msg.obj);
                cartModel.getGoods_list().get(msg.arg1).setBuy_num(
                        msg.arg2 + "");
                goodsAdapter.notifyDataSetChanged();
                updateTotal();
                break;
            // what 100 is a notice only: it shows the obj text, unless arg1 is -1, in which case
            // it uses a fixed string resource.
            case 100:
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(),
                            (String) msg.obj);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(),
                            R.string.wysq);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新商品列表和无效商品列表
     */
    private void refreshGoodsViews() {
        // Unchecking the box here matches the empty selection that the load message set.
        checkAllBox.setChecked(false);
        if (cartModel.getGoods_list() == null
                || cartModel.getGoods_list().size() == 0) {
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            cancelEditButton.setVisibility(View.GONE);
            editing = false;
        } else {
            // In editing mode the header is left untouched, so a reload does not remove the delete
            // and cancel buttons.
            if (!editing) {
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                cancelEditButton.setVisibility(View.GONE);
            }
        }
        goodsAdapter = new ShopCartAdapter(getPageContext(),
                cartModel.getGoods_list());
        goodsListView.setAdapter(goodsAdapter);
        if (goodsAdapter != null) {
            goodsAdapter.setItemClickListener(this);
            goodsAdapter.setOnCheckedChangeListener(this);
        }
        if (cartModel.getInvalid_goods_list() != null
                && cartModel.getInvalid_goods_list().size() > 0) {
            invalidGoodsLayout.setVisibility(View.VISIBLE);
            // The title is formatted with the number of invalid items, for example 2 for two
            // invalid goods.
            invalidGoodsTitle.setText(String.format(
                    getString(R.string.shops_invalid_goods),
                    cartModel.getInvalid_goods_list().size()));
            // The invalid list gets its own adapter, built with true as the third argument and
            // given no click or check listeners.
            ShopCartAdapter invalidGoodsAdapter = new ShopCartAdapter(
                    getPageContext(), cartModel.getInvalid_goods_list(), true);
            invalidGoodsListView.setAdapter(invalidGoodsAdapter);

        } else {
            invalidGoodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新总金额
     */
    final void updateTotal() {
        // A null or empty selection shows the count "0" and the amount "0.00".
        if (selectedGoods == null || selectedGoods.size() == 0) {
            totalText
                    .setText(Html.fromHtml(String.format(
                            getString(R.string.od_shops_cart_total_price_buynum),
                            "0", "0.00")));
        } else {
            int num = 0;
            float price = 0;
            for (int i = 0; i < selectedGoods.size(); i++) {
                // Each item adds price times count, and unparseable values count as 0. For
                // example, "12.5" x "2" plus "3" x "1" gives a count of 3 and an amount of 28.00
                // after %.2f.
                price += NumberUtils.parseFloatOrDefault(selectedGoods.get(i).getGoods_price(), 0) * NumberUtils.parseIntOrDefault(selectedGoods.get(i).getBuy_num(), 0);
                num += NumberUtils.parseIntOrDefault(selectedGoods.get(i).getBuy_num(), 0);
            }
            totalText.setText(Html.fromHtml(String.format(
                    getString(R.string.od_shops_cart_total_price_buynum), num + "", String.format("%.2f", price))));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_header_edit_edit:
                // Entering edit mode only swaps the buttons; editing stays false until delete is
                // pressed.
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                cancelEditButton.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_header_edit_cancel:
                editing = false;
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                cancelEditButton.setVisibility(View.GONE);
                break;
            case R.id.tv_header_edit_delete:
                editing = true;
                // With nothing selected, the delete tap does nothing beyond setting editing.
                if (selectedGoods == null || selectedGoods.size() == 0) {
                    // 未选择商品
                } else {
                    DialogUtils.showConfirmDialog(getPageContext(),
                            getString(R.string.delete_product_confirm),
                            new DeleteConfirmListener(this), new DismissDialogListener(
                                    this), true);
                }
                break;
            case R.id.tv_shopcart_clear:
                DialogUtils.showConfirmDialog(getPageContext(),
                        getString(R.string.clear_invalid_goods_comfirm),
                        new InvalidGoodsDialogListener(this),
                        new CancelDialogListener(this), true);
                break;
            case R.id.tv_shopscart_goodslist_settle:
                if (selectedGoods == null || selectedGoods.size() == 0) {
                    return;
                } else {
                    Intent payIntent = new Intent(getPageContext(),
                            ShopsShopCartOrderConfirmActivity.class);
                    // Ids are joined with a leading comma that substring(1) removes: ids 7 and 9
                    // give ",7,9" and then "7,9". The empty check above keeps this from running
                    // with no ids.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedGoods.size(); i++) {
                        sb.append("," + selectedGoods.get(i).getShop_cart_id());
                    }
                    payIntent.putExtra("shop_cart_id_str",
                            sb.toString().substring(1, sb.length()));
                    payIntent.putExtra("from", "2");
                    startActivityForResult(payIntent,
                            REQUEST_CODE_SHOPS_ORDER_MODIFY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除所有选中的商品
     */
    final void deleteSelected() {
        // Requires a non-empty selectedGoods, since substring(1, 0) on an empty builder would
        // throw; the delete button opens the confirm dialog only in that case.
        String userId = UserPrefs.getUserId(getPageContext());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedGoods.size(); i++) {
            sb.append("," + selectedGoods.get(i).getShop_cart_id());
        }
        // Kept in the shopCartIds field; the runnable receives only this fragment and the user id.
        shopCartIds = sb.toString().substring(1, sb.length());
        ToastUtil.getInstance().showProgressDialog(getPageContext(),
                R.string.zzsc, false);
        new Thread(new LoadCartRunnable(this, userId)).start();
    }

    @Override
    public void adapterViewClick(int position, View convertView) {
        switch (convertView.getId()) {
            // Increment adds one to the parsed count, so an unparseable count read as 0 asks for
            // 1.
            case R.id.tv_item_shop_car_increment:
                changeBuyNum(
                        position,
                        NumberUtils.parseIntOrDefault(cartModel.getGoods_list().get(position).getBuy_num(), 0) + 1);
                break;
            case R.id.tv_item_shop_car_decrement:
                // A count of exactly 1 cannot go lower: a toast is shown and no request is made.
                if (1 == NumberUtils.parseIntOrDefault(cartModel.getGoods_list().get(position).getBuy_num(), 0)) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.min_goods_count);
                } else {
                    changeBuyNum(
                            position,
                            NumberUtils.parseIntOrDefault(cartModel.getGoods_list().get(position).getBuy_num(), 0) - 1);
                }
                break;
        }
    }

    /**
     * 修改购物车购买数量
     */
    private void changeBuyNum(int position, int buyNum) {
        // The row is not updated here; the local count changes only when processHandlerMsg handles
        // what 2 for this position.
        String shopCartId = cartModel.getGoods_list().get(position)
                .getShop_cart_id();
        ToastUtil.getInstance().showProgressDialog(getPageContext(),
                R.string.xgsl, false);
        new Thread(new BuyNumRunnable(this, shopCartId, buyNum, position)).start();
    }

    @Override
    public void onBuyNumChanged(int position, String isCheck) {
        // isCheck is the row's state before the tap, so "1" means the row is being unchecked.
        if ("1".equals(isCheck)) {
            // When every row was selected, only the check-all box is cleared and the row is
            // recorded in pendingCheckIndex; this branch changes neither the row nor selectedGoods
            // itself.
            if (selectedGoods != null
                    && selectedGoods.size() == cartModel.getGoods_list()
                    .size()) {
                pendingCheckIndex = position;
                checkAllBox.setChecked(false);
            } else {
                // Otherwise the row is unchecked, and selectedGoods is rebuilt by scanning every
                // row for is_check "1".
                cartModel.getGoods_list().get(position).setIs_check("0");
                selectedGoods = new ArrayList<ShopsShoppingCartGoodsListModel>();
                for (int i = 0; i < cartModel.getGoods_list().size(); i++) {
                    if ("1".equals(cartModel.getGoods_list().get(i)
                            .getIs_check())) {
                        selectedGoods.add(cartModel.getGoods_list().get(i));
                    }
                }
                updateTotal();
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            // Checking a row rebuilds the selection the same way. When the selection then covers
            // every row, for example the third of three rows, the check-all box is ticked.
            cartModel.getGoods_list().get(position).setIs_check("1");
            selectedGoods = new ArrayList<ShopsShoppingCartGoodsListModel>();
            for (int i = 0; i < cartModel.getGoods_list().size(); i++) {
                if ("1".equals(cartModel.getGoods_list().get(i).getIs_check())) {
                    selectedGoods.add(cartModel.getGoods_list().get(i));
                }
            }
            if (cartModel.getGoods_list().size() == selectedGoods.size()) {
                checkAllBox.setChecked(true);
            }
            updateTotal();
            goodsAdapter.notifyDataSetChanged();
        }
    }
}
