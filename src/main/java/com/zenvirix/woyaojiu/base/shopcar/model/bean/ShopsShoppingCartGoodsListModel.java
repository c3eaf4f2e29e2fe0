/*
 * Describes one line of the shopping cart: the cart line id, the goods it refers to, up to two
 * specification name/value pairs, price, market price, quantity, stock, time added and a check
 * flag. Every field is stored as a String, the numeric ones included, so callers parse quantities
 * and prices themselves. No constructor is declared, so an instance starts with all fields null
 * and is filled through the setters.
 */
package com.zenvirix.woyaojiu.base.shopcar.model.bean;

import com.albetia.hhbaseutils.imp.Ignore;

/**
 * 购物车列表model
 */
public class ShopsShoppingCartGoodsListModel {
    /**
     * 购物车ID
     */
    private String shop_cart_id;
    /**
     * 商品id
     */
    private String goods_id;
    /**
     * 商品名
     */
    private String goods_name;
    /**
     * 商品图片
     */
    private String goods_photo;
    /**
     * 第一规格名称
     */
    private String first_specification_name;
    /**
     * 第一规格值名称
     */
    private String first_specification_value_name;
    /**
     * 第二规格名称
     */
    private String second_specification_name;
    /**
     * 第二规格值名称
     */
    private String second_specification_value_name;
    /**
     * 商品价格
     */
    private String goods_price;
    /**
     * 购买数量
     */
    private String buy_num;
    /**
     * 加入时间
     */
    private String add_time;
    /**
     * 商品库存
     */
    private String stock_num;
    /**
     * 规格市场价
     */
    private String market_price;
    /**
     * 是否选中
     */
    @Ignore
    private String is_check;

    public String getAdd_time() {
        return add_time;
    }

    /**
     * Returns the quantity as text exactly as stored. It is null until setBuy_num is called, so
     * parse it with a null check.
     */
    public String getBuy_num() {
        return buy_num;
    }

    /**
     * The first and second specification pairs are independent fields. Nothing here checks that a
     * value name is set only together with its name.
     */
    public String getFirst_specification_name() {
        return first_specification_name;
    }

    public String getFirst_specification_value_name() {
        return first_specification_value_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_photo() {
        return goods_photo;
    }

    public String getGoods_price() {
        return goods_price;
    }

    /**
     * The selection state is a String, not a boolean. It holds whatever the last setIs_check
     * stored and is null by default.
     */
    public String getIs_check() {
        return is_check;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getSecond_specification_name() {
        return second_specification_name;
    }

    public String getSecond_specification_value_name() {
        return second_specification_value_name;
    }

    /**
     * Identifies the cart line itself, kept apart from goods_id, which identifies the goods.
     */
    public String getShop_cart_id() {
        return shop_cart_id;
    }

    /**
     * Stock and buy_num are both strings, so comparing them needs parsing first; a plain text
     * comparison would rank "9" above "10".
     */
    public String getStock_num() {
        return stock_num;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setFirst_specification_name(String first_specification_name) {
        this.first_specification_name = first_specification_name;
    }

    public void setFirst_specification_value_name(String first_specification_value_name) {
        this.first_specification_value_name = first_specification_value_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_photo(String goods_photo) {
        this.goods_photo = goods_photo;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setSecond_specification_name(String second_specification_name) {
        this.second_specification_name = second_specification_name;
    }

    public void setSecond_specification_value_name(String second_specification_value_name) {
        this.second_specification_value_name = second_specification_value_name;
    }

    public void setShop_cart_id(String shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }
}
