/*
 * Cart row model. It adds a local checked flag that @Ignore keeps out of parsing, and it exposes
 * the parent's goods photo under another getter name.
 */
package com.zenvirix.woyaojiu.base.shopcar.model.bean;

import com.albetia.hhbaseutils.imp.Ignore;

/**
 * 购物车列表里的一行(shopcart/shopcartlist 返回的 goods_list 元素),即购物车商品model,
 * 另加MVP购物车用的名字
 */
public class ShopCarBean extends ShopsShoppingCartGoodsListModel {
    /**
     * 是否选中("1"选中),本地状态,不解析
     */
    @Ignore
    private String isCheckIgnore;

    /**
     * 商品图片
     */
    public String getGoods_img() {
        // This is only an alias, returning the same value as getGoods_photo.
        return getGoods_photo();
    }

    public String getIsCheckIgnore() {
        return isCheckIgnore;
    }

    public void setIsCheckIgnore(String isCheckIgnore) {
        this.isCheckIgnore = isCheckIgnore;
    }
}
