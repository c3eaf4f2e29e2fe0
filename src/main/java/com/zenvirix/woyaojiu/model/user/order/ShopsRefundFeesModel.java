/*
 * Groups the money figures of a refund: the coupon amount, the order total, the post fees and the
 * order refund fees, each kept as a String. The class does not compute the refund from the other
 * three; each value is simply whatever was last set.
 */
package com.zenvirix.woyaojiu.model.user.order;

/**
 * 退款金额明细
 */

public class ShopsRefundFeesModel {

    private String coupon_amount;
    private String order_refund_fees;
    private String order_total_fees;
    private String post_fees;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getOrder_refund_fees() {
        return order_refund_fees;
    }

    public String getOrder_total_fees() {
        return order_total_fees;
    }

    public String getPost_fees() {
        return post_fees;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setOrder_refund_fees(String order_refund_fees) {
        this.order_refund_fees = order_refund_fees;
    }

    public void setOrder_total_fees(String order_total_fees) {
        this.order_total_fees = order_total_fees;
    }

    public void setPost_fees(String post_fees) {
        this.post_fees = post_fees;
    }
}
