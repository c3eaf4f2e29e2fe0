/*
 * Groups a cart's lines into a list of normal goods and a list of invalid goods. Both lists are
 * null until their setters run.
 */
package com.zenvirix.woyaojiu.base.shopcar.model.bean;

import java.util.ArrayList;

/**
 * 购物车model
 */
public class ShopsShoppingCartModel {
    /**
     * 正常商品列表
     */
    private ArrayList<ShopsShoppingCartGoodsListModel> goods_list;
    /**
     * 失效商品列表
     */
    private ArrayList<ShopsShoppingCartGoodsListModel> invalid_goods_list;

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model.
     */
    public ArrayList<ShopsShoppingCartGoodsListModel> getGoods_list() {
        return goods_list;
    }

    public ArrayList<ShopsShoppingCartGoodsListModel> getInvalid_goods_list() {
        return invalid_goods_list;
    }

    public void setGoods_list(ArrayList<ShopsShoppingCartGoodsListModel> goods_list) {
        this.goods_list = goods_list;
    }

    public void setInvalid_goods_list(ArrayList<ShopsShoppingCartGoodsListModel> invalid_goods_list) {
        this.invalid_goods_list = invalid_goods_list;
    }
}
