/*
 * Shopping cart screen. It loads the user's cart on a background thread, shows valid goods and any
 * invalid goods in two lists, tracks which rows are checked, and keeps the item count and price
 * total in step. Loads, deletions and quantity changes run as runnables on new threads, and
 * processHandlerMsg turns each message into list, state and total updates. Each load result resets
 * checkedGoods to empty, so a reload clears every selection. The top bar is a custom edit bar
 * whose edit, delete and finish buttons follow editMode and whether the cart holds goods.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.HHAtMostListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.ShopCartAdapter;
import com.zenvirix.woyaojiu.base.shopcar.b.OnBuyNumChangeListener;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartGoodsListModel;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartModel;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopsShoppingCartActivity extends HHBaseDataActivity
        implements View.OnClickListener, AdapterViewClickListener, OnBuyNumChangeListener {
    /**
     * Last loaded cart. The check and quantity handlers update entries of its goods_list in place,
     * then tell cartAdapter to redraw.
     */
    ShopsShoppingCartModel cartModel;
    ShopCartAdapter cartAdapter;
    /**
     * Comma-joined shop cart ids of the checked goods, built by deleteCartGoods just before its
     * thread starts.
     */
    String cartIdStr;
    /**
     * Checked valid goods in list order. It is null before the first load result and reset to
     * empty on each result. It is rebuilt from the is_check flags whenever a row is toggled.
     * Settle, delete and the totals all read it.
     */
    List<ShopsShoppingCartGoodsListModel> checkedGoods;
    /**
     * Starts at -1. It is set to the toggled row when unchecking begins from a fully checked cart,
     * just before the select-all box is cleared.
     */
    int lastCheckedIndex = -1;
    private HHAtMostListView goodsListView;
    private LinearLayout invalidLayout;
    private TextView invalidCountText, deleteAllText, totalPriceText, settleText, editButton, deleteEditButton,
            completeButton;
    private HHAtMostListView invalidListView;
    private CheckBox selectAllBox;
    /**
     * Becomes true when delete is pressed. While it is true, showCartGoods leaves the edit bar
     * buttons as they are instead of resetting them. It is cleared by finish or by an empty cart.
     */
    private boolean editMode = false;

    @Override
    public void initListeners() {
        editButton.setOnClickListener(this);
        deleteEditButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        deleteAllText.setOnClickListener(this);
        selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
        settleText.setOnClickListener(this);
    }

    @Override
    public boolean initOnCreate() {
        // Builds the custom top bar. The edit, delete and finish buttons stay null until this has
        // run, and initListeners uses them.
        initEditBar();
        return false;
    }

    @Override
    public void initValues() {
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_shops_shopping_cart, null);
        goodsListView = ViewUtil.findView(view, R.id.hv_astcg);
        invalidLayout = ViewUtil.findView(view, R.id.ll_sscl);
        invalidCountText = ViewUtil.findView(view, R.id.tv_astct_count);
        deleteAllText = ViewUtil.findView(view, R.id.tv_astct_delete);
        invalidListView = ViewUtil.findView(view, R.id.hv_sscl);
        selectAllBox = ViewUtil.findView(view, R.id.cb_assp);
        totalPriceText = ViewUtil.findView(view, R.id.tv_asbof_total_price);
        settleText = ViewUtil.findView(view, R.id.tv_asbof_status);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the order confirm screen, started with request code 3 and
        // carrying data, reloads the cart. Cancels and other requests are ignored.
        if (RESULT_OK != resultCode || 3 != requestCode || data == null) {
            return;
        }
        onPageLoad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_actb_back:
                finish();
                break;
            case R.id.tv_actb_collect:
                startActivity(new Intent(getPageContext(), ShopCarActivity.class));
                break;
            case R.id.tv_actb_delete:
                // Edit mode is set even when nothing is checked, so later reloads keep the edit
                // bar as it is.
                editMode = true;
                // Confirmation is offered only when at least one row is checked; otherwise the
                // click does nothing more.
                if (checkedGoods != null && checkedGoods.size() != 0) {
                    DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.shopping_cart_delete_confirm),
                            new ShoppingCartClearConfirmListener(this), new ShoppingCartDismissListener(this), true);
                } else {
                    return;
                }
                break;
            case R.id.tv_actb_finish:
                editButton.setVisibility(View.VISIBLE);
                deleteEditButton.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                editMode = false;
                break;
            case R.id.tv_actb_edit:
                // Entering edit shows delete and finish, but editMode itself is only set once
                // delete is pressed.
                editButton.setVisibility(View.GONE);
                deleteEditButton.setVisibility(View.VISIBLE);
                completeButton.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_astct_delete:
                // Clearing invalid goods always asks for confirmation first, whatever checkedGoods
                // holds.
                DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.shopping_cart_invalid_delete_confirm),
                        new InvalidGoodsClearListener(this), new ShoppingCartCancelListener(this), true);
                break;
            case R.id.tv_asbof_status:
                if (checkedGoods == null || checkedGoods.size() == 0) {
                    return;
                }
                Intent confirmIntent = new Intent(getPageContext(), ShopsShopCartOrderConfirmActivity.class);
                StringBuilder cartIdString = new StringBuilder();
                // For example, checked ids 12 and 15 build ",12,15", and substring(1) drops the
                // leading comma to give "12,15".
                for (int i = 0; i < checkedGoods.size(); i++) {
                    cartIdString.append(",").append(checkedGoods.get(i).getShop_cart_id());
                }
                confirmIntent.putExtra("shop_cart_id_str",
                        cartIdString.toString().substring(1, cartIdString.length()));
                confirmIntent.putExtra("from", "2");
                // Request code 3 is what onActivityResult matches to reload after the order screen
                // returns.
                startActivityForResult(confirmIntent, 3);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageLoad() {
        loadCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, so changes made on other
        // screens show up.
        onPageLoad();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Every handler message closes any progress dialog first, because loads, deletes and
        // quantity changes all report back here.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                // Each load result starts with no selection, matching showCartGoods clearing the
                // select-all box.
                checkedGoods = new ArrayList<>();
                switch (msg.arg1) {
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        showCartGoods();
                        // With checkedGoods just emptied, this shows a count of 0 and a price of
                        // 0.00.
                        updateTotal();
                        break;
                    // Codes -1 and 100001 count as load failures. Every other code except 100 is
                    // shown as an empty cart with the edit bar hidden.
                    case -1:
                    case 100001:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    default:
                        changeLoadState(HHLoadState.NODATA);
                        if (editButton != null &&  deleteEditButton != null &&  completeButton != null) {
                            editButton.setVisibility(View.GONE);
                            deleteEditButton.setVisibility(View.GONE);
                            completeButton.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 1:
                // Shows the message text, then reloads the whole cart so the list matches the
                // server.
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                onPageLoad();
                break;
            case 2:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // Expects arg1 as the row index into goods_list and arg2 as the new quantity. Only
                // that entry and the totals are refreshed, with no reload. For example, arg1 0 and
                // arg2 4 set the first row's buy_num to "4".
                cartModel.getGoods_list().get(msg.arg1).setBuy_num(msg.arg2 + "");
                cartAdapter.notifyDataSetChanged();
                updateTotal();
                break;
            case 100:
                if (msg.arg1 == -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), 2131755272);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                }
            default:
                break;
        }
    }

    /**
     * 删除购物车中的商品
     */
    final void deleteCartGoods() {
        String userId = UserPrefs.getUserId(getPageContext());
        // Requires checkedGoods to hold at least one item, because stripping the leading comma
        // assumes an id was appended. The progress dialog shown here is closed by the next handler
        // message.
        StringBuilder cartIdString = new StringBuilder();
        for (int i = 0; i < checkedGoods.size(); i++) {
            cartIdString.append(",").append(checkedGoods.get(i).getShop_cart_id());
        }
        cartIdStr = cartIdString.toString().substring(1, cartIdString.length());
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.loading_operation, false);
        new Thread(new ShoppingCartDeleteRunnable(this, userId)).start();
    }

    private void loadCart() {
        String userId = UserPrefs.getUserId(getPageContext());
        // Reads the stored user id and starts a new thread on every call, including each onResume.
        new Thread(new ShoppingCartLoadRunnable(this, userId)).start();
    }

    private void changeBuyNum(int i, int buyNum) {
        // The cart id is looked up now, on the main thread, and passed along with the row index i
        // and the new count.
        String shopsCartId = cartModel.getGoods_list().get(i).getShop_cart_id();
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.loading_data, false);
        new Thread(new ShoppingCartUpdateRunnable(this, shopsCartId, buyNum, i)).start();
    }

    private void initEditBar() {
        // Clears whatever the base layout put in the top bar before the 48dp edit bar is added.
        getBaseTopLayout().removeAllViews();
        View editBar = View.inflate(getPageContext(), R.layout.activity_bar_text, null);
        editBar.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(getPageContext(), 48)));
        // 返回图片
        ImageView backImage = findView(editBar, R.id.iv_actb_back);
        // 编辑文本
        editButton = findView(editBar, R.id.tv_actb_edit);
        deleteEditButton = findView(editBar, R.id.tv_actb_delete);
        completeButton = findView(editBar, R.id.tv_actb_finish);
        getBaseTopLayout().setOrientation(LinearLayout.VERTICAL);
        getBaseTopLayout().addView(editBar);
        backImage.setVisibility(View.VISIBLE);
        // All three edit buttons start hidden; showCartGoods shows the edit button once the cart
        // holds goods.
        editButton.setVisibility(View.GONE);
        deleteEditButton.setVisibility(View.GONE);
        completeButton.setVisibility(View.GONE);
        // 给图片添加点击事件
        backImage.setOnClickListener(this);
        // 移入收藏: the cart screen in base/shopcar, which moves checked goods to the favourites
        findView(editBar, R.id.tv_actb_collect).setOnClickListener(this);
    }

    private void showCartGoods() {
        // 每次显示的时候将全选按钮清空
        selectAllBox.setChecked(false);
        // A missing or empty goods list hides the whole edit bar and drops edit mode.
        if (cartModel.getGoods_list() == null || cartModel.getGoods_list().size() == 0) {
            editButton.setVisibility(View.GONE);
            deleteEditButton.setVisibility(View.GONE);
            completeButton.setVisibility(View.GONE);
            editMode = false;
        } else {
            // In edit mode, the buttons stay as the user set them.
            if (!editMode) {
                editButton.setVisibility(View.VISIBLE);
                deleteEditButton.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
            }
        }
        // A new adapter is built on each load so it uses the fresh goods_list. This activity
        // receives both quantity button clicks and check toggles from it.
        cartAdapter = new ShopCartAdapter(getPageContext(), cartModel.getGoods_list());
        goodsListView.setAdapter(cartAdapter);
        if (cartAdapter != null) {
            cartAdapter.setItemClickListener(this);
            cartAdapter.setOnCheckedChangeListener(this);
        }
        // 失效商品的加载
        if (cartModel.getInvalid_goods_list() != null && cartModel.getInvalid_goods_list().size() > 0) {
            invalidLayout.setVisibility(View.VISIBLE);
            invalidCountText
                    .setText(String.format(getString(R.string.shopping_cart_invalid_count),
                            cartModel.getInvalid_goods_list().size()));
            // The invalid list gets its own adapter, built with the extra true flag and no
            // listeners.
            ShopCartAdapter invalidAdapter = new ShopCartAdapter(getPageContext(), cartModel.getInvalid_goods_list(),
                    true);
            invalidListView.setAdapter(invalidAdapter);
        } else {
            invalidLayout.setVisibility(View.GONE);
        }
    }

    final void updateTotal() {
        // Sums over checked goods only, and a price or count that cannot be parsed counts as 0.
        // For example, price "12.5" with count "2" plus price "3" with count "1" gives 3 items and
        // 28.00.
        if (checkedGoods != null && checkedGoods.size() != 0) {
            int total = 0;
            float price = 0;
            for (int i = 0; i < checkedGoods.size(); i++) {
                price += NumberUtils.parseFloatOrDefault(checkedGoods.get(i).getGoods_price(), 0) * NumberUtils
                        .parseIntOrDefault(checkedGoods.get(i).getBuy_num(), 0);
                total += NumberUtils.parseIntOrDefault(checkedGoods.get(i).getBuy_num(), 0);
            }
            totalPriceText.setText(Html.fromHtml(
                    String.format(getString(R.string.shop_total_price_text), total + "", String.format("%.2f", price))));
        } else {
            totalPriceText
                    .setText(Html.fromHtml(String.format(getString(R.string.shop_total_price_text), "0", "0.00")));
        }
    }

    @Override
    public void adapterViewClick(int position, View view) {
        // Only the two quantity buttons are handled; other views are ignored.
        switch (view.getId()) {
            case R.id.tv_item_shop_car_increment:
                // For example, buy_num "3" requests 4. The row itself changes only when
                // processHandlerMsg handles case 2.
                changeBuyNum(position,
                        NumberUtils.parseIntOrDefault(cartModel.getGoods_list().get(position).getBuy_num(), 0) + 1);
                break;
            case R.id.tv_item_shop_car_decrement:
                // A count of 1 cannot go lower, so a toast is shown instead of sending a request.
                if (1 == NumberUtils
                        .parseIntOrDefault(cartModel.getGoods_list().get(position).getBuy_num(), 0)) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.reduce_goods_num_is_one);
                } else {
                    changeBuyNum(position,
                            NumberUtils.parseIntOrDefault(cartModel.getGoods_list().get(position).getBuy_num(), 0)
                                    - 1);
                }
                break;
        }
    }

    @Override
    public void onBuyNumChanged(int position, String isCheck) {
        // 如果点击的是勾选的 就将其设置为不勾选,创建出新的数组,并改变lastCheckedIndex
        if ("1".equals(isCheck)) {
            // When every row is checked, this branch leaves the row flags alone. It only records
            // the row in lastCheckedIndex and clears the select-all box.
            if (null != checkedGoods && checkedGoods.size() == cartModel.getGoods_list().size()) {
                lastCheckedIndex = position;
                selectAllBox.setChecked(false);
            } else {
                cartModel.getGoods_list().get(position).setIs_check("0");
                // Rebuilt from scratch, so checkedGoods keeps list order and never holds
                // duplicates.
                checkedGoods = new ArrayList<>();
                for (int i = 0; i < cartModel.getGoods_list().size(); i++) {
                    if ("1".equals(cartModel.getGoods_list().get(i).getIs_check())) {
                        checkedGoods.add(cartModel.getGoods_list().get(i));
                    }
                }
                updateTotal();
                cartAdapter.notifyDataSetChanged();
            }
        } else {
            cartModel.getGoods_list().get(position).setIs_check("1");
            // 获取总数
            checkedGoods = new ArrayList<>();
            for (int i = 0; i < cartModel.getGoods_list().size(); i++) {
                if ("1".equals(cartModel.getGoods_list().get(i).getIs_check())) {
                    checkedGoods.add(cartModel.getGoods_list().get(i));
                }
            }
            // Checking the last unchecked row also ticks the select-all box.
            if (cartModel.getGoods_list().size() == checkedGoods.size()) {
                selectAllBox.setChecked(true);
            }
            updateTotal();
            cartAdapter.notifyDataSetChanged();
        }
    }

}
