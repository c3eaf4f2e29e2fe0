/*
 * Holds the data for confirming an order placed from the shopping cart: the default delivery
 * address, a list of goods info objects, coupon and point flags, and totals as strings. It mirrors
 * ShopsOrderConfirmModel except that goods_list replaces the single goods_info. Each getter
 * returns what its setter stored, and every field is null until set.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.InstanceModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsDefaultAddressInfoModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;

import java.util.ArrayList;

/**
 * 购物车订单确认model
 */
public class ShopsShopCartOrderConfirmModel {
    @InstanceModel
    private ShopsDefaultAddressInfoModel default_address_info;
    /**
     * The list reference is stored and returned as given, so changes through the getter alter this
     * model; null if never set.
     */
    private ArrayList<ShopsOrderGoodsInfoModel> goods_list;
    private String is_have_coupon;//是否有优惠券,1:有,0:没有
    private String is_use_coupon;
    /**
     * is_use_point is a string flag, compared as text.
     */
    private String is_use_point;
    /**
     * total_price, total_point and point_equal_amount are kept as text with no link between them
     * here; any sum or conversion needs parsing, which fails on null or non-numeric values.
     */
    private String total_price;
    private String total_point;
    private String point_equal_amount;

    public ShopsDefaultAddressInfoModel getDefault_address_info() {
        return default_address_info;
    }

    public void setDefault_address_info(
            ShopsDefaultAddressInfoModel default_address_info) {
        this.default_address_info = default_address_info;
    }

    public ArrayList<ShopsOrderGoodsInfoModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<ShopsOrderGoodsInfoModel> goods_list) {
        this.goods_list = goods_list;
    }

    public String getIs_have_coupon() {
        return is_have_coupon;
    }

    public void setIs_have_coupon(String is_have_coupon) {
        this.is_have_coupon = is_have_coupon;
    }

    public String getIs_use_coupon() {
        return is_use_coupon;
    }

    public void setIs_use_coupon(String is_use_coupon) {
        this.is_use_coupon = is_use_coupon;
    }

    public String getIs_use_point() {
        return is_use_point;
    }

    public void setIs_use_point(String is_use_point) {
        this.is_use_point = is_use_point;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_point() {
        return total_point;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public String getPoint_equal_amount() {
        return point_equal_amount;
    }

    public void setPoint_equal_amount(String point_equal_amount) {
        this.point_equal_amount = point_equal_amount;
    }
}
