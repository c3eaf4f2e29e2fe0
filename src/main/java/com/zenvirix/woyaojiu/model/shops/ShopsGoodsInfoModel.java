/*
 * Holds the detail of one goods item as returned by the server: identity, prices, sales and stock,
 * shelving and sharing flags, cart count and share text, all as strings. Four lists hang off it:
 * stock_price_list rows named by two specification value ids, specification groups with their
 * values, goodsgallerylist pictures and goods_comment_list comments. No method combines or checks
 * these values; each getter returns exactly what its setter stored, and every field is null until
 * set.
 */
package com.zenvirix.woyaojiu.model.shops;

import java.util.ArrayList;

/**
 * 商品详情Model
 */
public class ShopsGoodsInfoModel {
    private String goods_id;
    private String goods_name;
    private String goods_detail_url;
    /**
     * A string flag; callers compare its text, and a null value means it was never set.
     */
    private String is_collect;
    /**
     * Codes are text, so compare with "5", not the number 5.
     */
    private String is_member;// 0:新会员,1:普通会员,5:会员卡
    private String mark_price;// 市场价（原价）
    private String member_price;// 会员价(原来的价格)
    private String profit_amount;// 赚的钱
    /**
     * Kept as text like every number here, so any arithmetic needs parsing first, which fails on
     * null or non-numeric values.
     */
    private String sale_num;// 销量
    /**
     * Goods-level stock; each stock_price_list row carries its own goods_stock for one
     * specification combination.
     */
    private String stock_num;
    private String price_unit; //单位
    private String profit_unit; //单位
    private String is_can_shelves;//是否可以上货,1:可以上货,0:不可以上货
    private String is_share;//是否分享：1允许分享，0不允许分享
    private String share_warn;//不允许分享给用户提示
    private String shopcart_count;//购物车数量
    /**
     * The three share fields are independent strings; nothing here ties them to is_share.
     */
    private String share_title;
    private String share_url;
    private String share_content;
    /**
     * Rows priced per combination of specification values; their id fields are named after the
     * value ids held in specification's entries.
     */
    private ArrayList<ShopsStockPriceListModel> stock_price_list;
    /**
     * Specification groups, each with its own value list.
     */
    private ArrayList<ShopsSpecificationModel> specification;
    /**
     * Pictures shown on the detail page, each exposing thumb, source and big addresses.
     */
    private ArrayList<ShopsGoodsGalleryListModel> goodsgallerylist;
    /**
     * Comments with their own picture lists.
     */
    private ArrayList<ShopsCommentListModel> goods_comment_list;


    /**
     * Returns the stored string as given, with no default.
     */
    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_detail_url() {
        return goods_detail_url;
    }

    public void setGoods_detail_url(String goods_detail_url) {
        this.goods_detail_url = goods_detail_url;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getMark_price() {
        return mark_price;
    }

    public void setMark_price(String mark_price) {
        this.mark_price = mark_price;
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

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getProfit_unit() {
        return profit_unit;
    }

    public void setProfit_unit(String profit_unit) {
        this.profit_unit = profit_unit;
    }


    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getIs_can_shelves() {
        return is_can_shelves;
    }

    public void setIs_can_shelves(String is_can_shelves) {
        this.is_can_shelves = is_can_shelves;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getShare_warn() {
        return share_warn;
    }

    public void setShare_warn(String share_warn) {
        this.share_warn = share_warn;
    }

    public String getShopcart_count() {
        return shopcart_count;
    }

    public void setShopcart_count(String shopcart_count) {
        this.shopcart_count = shopcart_count;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    /**
     * Returns the stored list itself, so changes through it show up in this model; null if never
     * set.
     */
    public ArrayList<ShopsStockPriceListModel> getStock_price_list() {
        return stock_price_list;
    }

    public void setStock_price_list(ArrayList<ShopsStockPriceListModel> stock_price_list) {
        this.stock_price_list = stock_price_list;
    }

    public ArrayList<ShopsSpecificationModel> getSpecification() {
        return specification;
    }

    public void setSpecification(ArrayList<ShopsSpecificationModel> specification) {
        this.specification = specification;
    }

    public ArrayList<ShopsGoodsGalleryListModel> getGoodsgallerylist() {
        return goodsgallerylist;
    }

    public void setGoodsgallerylist(ArrayList<ShopsGoodsGalleryListModel> goodsgallerylist) {
        this.goodsgallerylist = goodsgallerylist;
    }

    public ArrayList<ShopsCommentListModel> getGoods_comment_list() {
        return goods_comment_list;
    }

    public void setGoods_comment_list(ArrayList<ShopsCommentListModel> goods_comment_list) {
        this.goods_comment_list = goods_comment_list;
    }
}
