/*
 * Holds the data for confirming an order of a single goods item: the default delivery address, one
 * goods info object, coupon and point flags, and totals, all as strings. It matches
 * ShopsShopCartOrderConfirmModel field for field except that it carries one goods_info where the
 * cart model carries goods_list. No method checks or combines the values.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.InstanceModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsDefaultAddressInfoModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;

/**
 * 订单确认Model
 */
public class ShopsOrderConfirmModel {
    @InstanceModel
    private ShopsDefaultAddressInfoModel default_address_info;
    @InstanceModel
    private ShopsOrderGoodsInfoModel goods_info;
    private String is_have_coupon;//是否有优惠券,1:有,0:没有
    /**
     * is_use_coupon and is_use_point are string flags like is_have_coupon; nothing here links
     * them, so a use flag can be set while is_have_coupon is 0.
     */
    private String is_use_coupon;
    private String is_use_point;
    /**
     * No method relates total_price, total_point and point_equal_amount; each is returned exactly
     * as set, and parsing them is left to callers.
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

    public ShopsOrderGoodsInfoModel getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(ShopsOrderGoodsInfoModel goods_info) {
        this.goods_info = goods_info;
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
