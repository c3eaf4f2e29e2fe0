/*
 * Describes one stock and price row for a goods item, named by a first and a second specification
 * value id, with stock, goods price, member price and profit as strings. ShopsGoodsInfoModel keeps
 * these rows in stock_price_list. No method here looks up a row; matching a selection means
 * comparing both id strings.
 */
package com.zenvirix.woyaojiu.model.shops;

import java.io.Serializable;

/**
 * 商品详情中的库存价格列表Model
 */
public class ShopsStockPriceListModel implements Serializable {
    private String first_specification_value_id;
    /**
     * Held as text like the first id; a row matches a choice only when both strings are equal to
     * the chosen ids.
     */
    private String second_specification_value_id;
    /**
     * Stock for this one combination, kept as text; arithmetic on it needs parsing first.
     */
    private String goods_stock;
    private String goods_price;
    /**
     * member_price and profit_amount repeat the names of ShopsGoodsInfoModel's goods-level fields
     * but hold the values for this combination only.
     */
    private String member_price;
    private String profit_amount;

    public String getFirst_specification_value_id() {
        return first_specification_value_id;
    }

    public void setFirst_specification_value_id(String first_specification_value_id) {
        this.first_specification_value_id = first_specification_value_id;
    }

    public String getSecond_specification_value_id() {
        return second_specification_value_id;
    }

    public void setSecond_specification_value_id(String second_specification_value_id) {
        this.second_specification_value_id = second_specification_value_id;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getProfit_amount() {
        return profit_amount;
    }

    public void setProfit_amount(String profit_amount) {
        this.profit_amount = profit_amount;
    }
}
