/*
 * Parsed result of placing an order. Every field is a string, including the amount to pay, so
 * need_pay_price must be converted before any arithmetic.
 */
package com.zenvirix.woyaojiu.model.shops;

/**
 * 提交订单的返回结果
 */
public class ShopsAddOrderResultModel {
    /**
     * 订单id
     */
    private String order_id;
    /**
     * 订单编号,支付时使用
     */
    private String order_sn;
    /**
     * 需要支付的金额
     */
    private String need_pay_price;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getNeed_pay_price() {
        return need_pay_price;
    }

    public void setNeed_pay_price(String need_pay_price) {
        this.need_pay_price = need_pay_price;
    }
}
