/*
 * Keeps the cart rows in a ShopCarModelImpl and drives a ShopCarView held by weak reference.
 * attachView must come first: most methods return early without a view, and the callbacks drop
 * replies. A row is checked when IsCheckIgnore is "1". toggleCheck and checkAll change that flag
 * locally and redraw totals from calcTotal. Deleting, collecting and quantity edits become model
 * requests whose replies are applied by DeleteCallback, CollectCallback and EditNumCallback, while
 * loadCart fills the list through LoadCartCallback.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

import android.text.TextUtils;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.BaseActivityPresenter;
import com.zenvirix.woyaojiu.base.shopcar.model.IShopCarModel;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;
import com.zenvirix.woyaojiu.base.shopcar.model.impl.ShopCarModelImpl;
import com.zenvirix.woyaojiu.base.shopcar.view.ShopCarView;
import com.zenvirix.woyaojiu.util.NumberUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class ShopCarPresenter extends BaseActivityPresenter<ShopCarActivity> implements ShopCarContract {

    /**
     * Shared with the callback classes, which read and change its list directly.
     */
    IShopCarModel model = new ShopCarModelImpl();

    /**
     * Weak, so the presenter does not keep a finished view alive; null before attachView and after
     * detachView.
     */
    protected WeakReference<ShopCarView> viewRef;

    public void toggleCheck(int position) {
        if (viewRef == null || viewRef.get() == null){
            return;
        }
        // Anything other than "1", including null, is treated as unchecked and becomes "1".
        String isCheck = "1".equals(model.getShopCarList().get(position).getIsCheckIgnore())
                ? "0" : "1";
        model.getShopCarList().get(position).setIsCheckIgnore(isCheck);
        viewRef.get().showLoading();
        viewRef.get().showGoodsNumbers(calcTotal());
        // After checking a row, the select-all state (0) is shown only if no row is still "0". The
        // early return leaves the selected-count display as it was.
        if ("1".equals(isCheck)) {
            for (int i = 0; i < model.getShopCarList().size(); i++) {
                if ("0".equals(model.getShopCarList().get(i).getIsCheckIgnore())) {
                    return;
                }
            }
            viewRef.get().showSelectedCount(0);

        } else {
            viewRef.get().showSelectedCount(1);
        }
    }


    public void checkAll(int checked) {
        if (viewRef == null || viewRef.get() == null){
            return;
        }
        // The argument is inverted: checked 0 marks every row "1", and any other value marks them
        // "0". 0 is the all-checked state, as in toggleCheck.
        String isChecked = checked == 0 ? "1" : "0";
        for (int i = 0; i < model.getShopCarList().size(); i++) {
            model.getShopCarList().get(i).setIsCheckIgnore(isChecked);
        }

        viewRef.get().showLoading();
        viewRef.get().showSelectedCount(checked);
        viewRef.get().showGoodsNumbers(calcTotal());
    }


    public void showItem(int position) {

        if (viewRef != null && viewRef.get() != null){
            viewRef.get().showTotalCount(position);
        }
    }


    /**
     * Lowers the quantity only while it is above 1, so it never drops below 1. A quantity that
     * cannot be parsed counts as 1 and is left alone.
     */
    public void decrementNum(int position) {
        int num = NumberUtils.parseIntOrDefault(
                model.getShopCarList().get(position).getBuy_num(), 1);
        if (num > 1) {
            editBuyNum(position, (num - 1) + "");
        }

    }

    /**
     * Adds up quantity and amount over checked rows only. Unparseable quantities count as 1 and
     * unparseable prices as 0. Example: checked rows of 2 at 3.5 and 1 at 4 give "3" and 11.0
     * before formatting.
     */
    public String[] calcTotal() {
        int num = 0;
        int count = 1;
        double amount = 0;
        ShopCarBean carBean;
        for (int i = 0; i < model.getShopCarList().size(); i++) {
            carBean = model.getShopCarList().get(i);
            if ("1".equals(carBean.getIsCheckIgnore())) {
                count = NumberUtils.parseIntOrDefault(carBean.getBuy_num(), 1);
                num += count;
                amount += count * NumberUtils.parseDoubleOrDefault(
                        carBean.getGoods_price(), 0d);
            }
        }
        // The amount is formatted by NumberUtils.formartB with 2 as its second argument.
        return new String[]{num + "", NumberUtils.formartB(amount, 2)};
    }


    public void attachView(ShopCarView view) {
        this.viewRef = new WeakReference<ShopCarView>(view);
    }

    /**
     * After this, the guarded methods return early and late callbacks find no view.
     */
    public void detachView() {
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
    }

    //移除当前选中的购买项
    public void deleteChecked() {
        // Removes checked rows locally only; no request is sent to the model.
        if (viewRef == null || viewRef.get() == null){
            return;
        }
        Iterator<ShopCarBean> iterator = model.getShopCarList().iterator();
        ShopCarBean next;
        while (iterator.hasNext()) {
            next = iterator.next();
            if ("1".equals(next.getIsCheckIgnore())) {
                iterator.remove();
            }
        }
        viewRef.get().showLoading();
        viewRef.get().showSelectedCount(1);
        viewRef.get().showGoodsNumbers(new String[]{"0", "0.00"});

        if (model.getShopCarList().size() == 0){
            viewRef.get().setLoadState(HHLoadState.NODATA);
        }
    }

    /**
     * Pass the login message json; the list is filled only when LoadCartCallback.onData runs.
     */
    public void loadCart(String loginMsgJson){
        model.getShopCarJson(loginMsgJson,new LoadCartCallback(this));
    }

    /**
     * No upper limit is applied before sending the request.
     */
    public void incrementNum(int position) {
        int num = NumberUtils.parseIntOrDefault(
                model.getShopCarList().get(position).getBuy_num(), 1);
        editBuyNum(position, (num + 1) + "");
    }

    /**
     * Joins the shop_cart_id of every checked row with commas (for example ids 11 and 15 give
     * "11,15") and sends one delete request. With nothing checked it shows a toast and sends
     * nothing.
     */
    public void deleteSelected() {
        if (viewRef == null || viewRef.get() == null){
            return;
        }
        String shopCartIds = "";
        ShopCarBean carBean;
        for (int i = 0; i < model.getShopCarList().size(); i++) {
            carBean = model.getShopCarList().get(i);
            if ("1".equals(carBean.getIsCheckIgnore())) {
                if (TextUtils.isEmpty(shopCartIds)) {
                    shopCartIds = carBean.getShop_cart_id();
                } else {
                    shopCartIds = (shopCartIds + "," + carBean.getShop_cart_id());
                }
            }
        }
        if (TextUtils.isEmpty(shopCartIds)) {
            viewRef.get().showToast(R.string.shop_car_no_goods_selected);
            return;
        }
        viewRef.get().showTip(R.string.shop_car_deleting_goods);
        // The rows stay in the list until DeleteCallback.onData removes them.
        model.deleteShopCarGoods(shopCartIds,new DeleteCallback(this));
    }

    /**
     * 编辑购买数量
     *
     * @param position 位置
     * @param num      编辑后的数量
     */
    public void editBuyNum(final int position, final String num) {
        if (viewRef == null || viewRef.get() == null){
            return;
        }

        viewRef.get().showTip(R.string.grade_edit_num);
        String shopCartId = model.getShopCarList().get(position).getShop_cart_id();
        // The new number is passed to the callback too, which writes it into the row only after a
        // successful reply.
        model.editShopCarInfo(shopCartId,num,new EditNumCallback(this,position,num));
    }

    /**
     * Builds the same comma-joined id string as deleteSelected but sends a collect request; the
     * rows stay in the cart.
     */
    public void collectSelected() {
        if (viewRef == null || viewRef.get() == null){
            return;
        }
        String shopCartIds = "";
        ShopCarBean carBean;
        for (int i = 0; i < model.getShopCarList().size(); i++) {
            carBean = model.getShopCarList().get(i);
            if ("1".equals(carBean.getIsCheckIgnore())) {
                if (TextUtils.isEmpty(shopCartIds)) {
                    shopCartIds = carBean.getShop_cart_id();
                } else {
                    shopCartIds = (shopCartIds + "," + carBean.getShop_cart_id());
                }
            }
        }
        if (TextUtils.isEmpty(shopCartIds)) {
            viewRef.get().showToast(R.string.shop_car_no_goods_selected);
            return;
        }
        viewRef.get().showTip(R.string.shop_car_colleting_goods);
        model.collectShopCarGoods(shopCartIds,new CollectCallback(this));
    }

    /**
     * Does nothing; detachView is what drops the view.
     */
    public void release() {

    }
}
