/*
 * Holds one cart item's goods data as plain fields read and written through getters and setters.
 * Prices and stock are kept as strings, while the item count is an int. It implements
 * Serializable, so instances can be written with Java serialization.
 */
package com.zenvirix.woyaojiu.base.shopcar.model.bean;

import com.albetia.hhbaseutils.imp.Ignore;

import java.io.Serializable;

/**
 * 购物车里商品bean
 */
public class GoodsListBean implements Serializable {

    /**
     * 商品id
     */
    private String goods_id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品价格
     */
    private String goods_price;
    /**
     * 缩略图
     */
    private String goods_thumb_img;
    /**
     * The item count is the only numeric field, and it starts at 0 when the no-argument
     * constructor is used.
     */
    @Ignore
    /**
     * 商品个数
     */
    private int goods_count;
    /**
     * 商品库存
     */
    private String stock_num;

    /**
     * 空参构造方法
     */
    public GoodsListBean() {
    }

    /**
     * getter方法
     */
    public int getGoods_count() {
        return goods_count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_thumb_img() {
        return goods_thumb_img;
    }

    /**
     * Stock comes back as text, so callers must parse it before comparing it with goods_count.
     */
    public String getStock_num() {
        return stock_num;
    }

    /**
     * setter方法
     */
    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_thumb_img(String goods_thumb_img) {
        this.goods_thumb_img = goods_thumb_img;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    /**
     * Fills every field except stock_num, which stays null until setStock_num is called.
     */
    public GoodsListBean(String goods_id, String goods_name, String goods_price,
                         String goods_thumb_img, int goods_count) {
        super();
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_price = goods_price;
        this.goods_thumb_img = goods_thumb_img;
        this.goods_count = goods_count;
    }

}
