/*
 * Groups a special goods page's data: one coupon banner and the list of goods shown, each held
 * with plain accessors.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.InstanceModel;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;

import java.util.ArrayList;

/**
 * 商品专场
 */
public class ShopsSpecialGoodsInfoModel {
    @InstanceModel
    private ShopsSpecialGoodsCouponInfoModel coupon_info;
    /**
     * Entries use the main package's goods list model; the list is stored and returned as given,
     * and is null until set.
     */
    private ArrayList<MainGoodsListModel> goods_list;

    public ShopsSpecialGoodsCouponInfoModel getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(ShopsSpecialGoodsCouponInfoModel coupon_info) {
        this.coupon_info = coupon_info;
    }

    public ArrayList<MainGoodsListModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<MainGoodsListModel> goods_list) {
        this.goods_list = goods_list;
    }
}
