/*
 * Describes one product line inside a shop order: the product's id, name, photo and prices, how
 * many were bought, the stock count, a shop_cart_id, and up to two specification name/value
 * groups. Every value, numbers included, is held as a String, so callers must parse prices and
 * counts themselves and must handle null or non-numeric text. The class is Serializable, which
 * lets the order-list model that holds a list of these items be serialized as a whole.
 */
package com.zenvirix.woyaojiu.model.user.order;

import java.io.Serializable;

/**
 * 商户订单 -- 商品列表 item
 */
public class ShopsOrderGoodsInfoModel implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the shape of the class; adding,
     * removing or retyping a field changes that id, and copies serialized before the change will
     * no longer deserialize.
     */
    private String add_time;
    /**
     * Quantities and prices are stored as text exactly as they were set; converting them to
     * numbers is left to the caller.
     */
    private String buy_num;
    /**
     * The first_ and second_ specification fields come in groups of three: a specification name,
     * plus the chosen value's id and its value name. They are set independently, so a caller may
     * see a name without its value.
     */
    private String first_specification_name;
    private String first_specification_value_id;
    private String first_specification_value_name;
    private String goods_id;
    private String goods_name;
    private String goods_photo;
    private String goods_price;
    /**
     * is_special is a String rather than a boolean, and the class gives it no fixed set of values.
     */
    private String is_special;
    private String market_price;
    private String second_specification_name;
    private String second_specification_value_id;
    private String second_specification_value_name;
    private String shop_cart_id;
    private String stock_num;

    public String getAdd_time() {
        return add_time;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getFirst_specification_name() {
        return first_specification_name;
    }

    public String getFirst_specification_value_id() {
        return first_specification_value_id;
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

    public String getIs_special() {
        return is_special;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getSecond_specification_name() {
        return second_specification_name;
    }

    public String getSecond_specification_value_id() {
        return second_specification_value_id;
    }

    public String getSecond_specification_value_name() {
        return second_specification_value_name;
    }

    public String getShop_cart_id() {
        return shop_cart_id;
    }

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

    public void setFirst_specification_value_id(String first_specification_value_id) {
        this.first_specification_value_id = first_specification_value_id;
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

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setSecond_specification_name(String second_specification_name) {
        this.second_specification_name = second_specification_name;
    }

    public void setSecond_specification_value_id(String second_specification_value_id) {
        this.second_specification_value_id = second_specification_value_id;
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
