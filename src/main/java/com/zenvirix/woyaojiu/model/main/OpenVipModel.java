/*
 * Plain data holder for opening a VIP membership. It keeps a VIP flag, goods id, total fee,
 * external link, an is_order_sn flag and an order number, all as Strings with getters and setters.
 * Nothing here ties the flags to the other fields, so any rule such as when order_sn is present
 * must be enforced by the caller.
 */
package com.zenvirix.woyaojiu.model.main;

public class OpenVipModel {
    private String is_vip;//是否为vip
    private String goods_id;//商品id
    /**
     * The total fee is a String. Any payment amount must be parsed from it, and null or
     * non-numeric text handled by the caller.
     */
    private String order_total_fees;//商品价格
    private String link_url;//外链链接
    private String is_order_sn;
    private String order_sn;//订单号

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_total_fees() {
        return order_total_fees;
    }

    public void setOrder_total_fees(String order_total_fees) {
        this.order_total_fees = order_total_fees;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    /**
     * Returns the is_order_sn flag as the raw String. This class does not check it against whether
     * order_sn is actually set.
     */
    public String getIs_order_sn() {
        return is_order_sn;
    }

    public void setIs_order_sn(String is_order_sn) {
        this.is_order_sn = is_order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
