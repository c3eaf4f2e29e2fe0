package com.zenvirix.woyaojiu.base.shopcar.model.bean;

import com.albetia.hhbaseutils.imp.Ignore;

/**
 * 购物车列表里的一行(shopcart/shopcartlist 返回的数组元素)
 */
public class ShopCarBean {
    /**
     * 购物车ID
     */
    private String shop_cart_id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品图片
     */
    private String goods_img;
    /**
     * 商品价格
     */
    private String goods_price;
    /**
     * 购买数量
     */
    private String buy_num;
    /**
     * 是否选中("1"选中),本地状态,不解析
     */
    @Ignore
    private String isCheckIgnore;

    public String getShop_cart_id() {
        return shop_cart_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getIsCheckIgnore() {
        return isCheckIgnore;
    }

    public void setIsCheckIgnore(String isCheckIgnore) {
        this.isCheckIgnore = isCheckIgnore;
    }
}
