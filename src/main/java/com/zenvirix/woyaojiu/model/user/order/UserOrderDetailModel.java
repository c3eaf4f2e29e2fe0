/*
 * Holds the full detail of one user order: its ids and number, a state code and state name, money
 * totals, payment and invoice data, logistics data, the buyer's contact fields, the delivery
 * address as a nested ShopsDefaultAddressInfoModel, and the ordered products as a list of
 * ShopsOrderGoodsInfoModel. Every scalar value is a String that its setter stores unchanged. The
 * address field can be reached through two accessor pairs that share one field. Unlike the list
 * model, this class is not Serializable.
 */
package com.zenvirix.woyaojiu.model.user.order;

import com.albetia.hhbaseutils.imp.InstanceModel;

import java.util.ArrayList;

/**
 * 用户订单详情
 */

public class UserOrderDetailModel {

    private String add_time;
    private String company_name;
    /**
     * coupon_amount, goods_total_fees, order_total_fees, pay_amount and point_amount are money
     * values held as text. The class does not relate them to each other, so pay_amount is not
     * derived from the others here.
     */
    private String coupon_amount;
    private String goods_count;
    private String goods_total_fees;
    private String invoice_title;
    /**
     * invoice_type, invoice_title, company_name and tax_no are independent strings; no rule here
     * ties a tax_no to any particular invoice_type.
     */
    private String invoice_type;
    private String is_send;
    private String logistics_company;
    private String logistics_number;
    private String memo;
    private String order_id;
    private String order_no;
    private String order_source;
    /**
     * order_state holds the state code and order_state_name holds its display text. They are set
     * separately, so changing one does not update the other.
     */
    private String order_state;
    private String order_state_name;
    private String order_total_fees;
    private String pay_amount;
    private String pay_time;
    private String payment_name;
    private String point_amount;
    private String tax_no;

    /**
     * The setter stores the given list and the getter returns that same reference without copying
     * it, so a caller's edits change this model's goods list. The field stays null until it is
     * set.
     */
    private ArrayList<ShopsOrderGoodsInfoModel> order_goods_list;

    /**
     * This is the only annotated field. getDefault_address_info, setDefault_address_info,
     * getUser_address_info and setUser_address_info all read or write this one field, so a value
     * set through either pair is seen through both.
     */
    @InstanceModel
    private ShopsDefaultAddressInfoModel user_address_info;
    /**
     * These contact fields are held apart from the telphone field of the nested address model, so
     * the two telephone values are stored and changed independently.
     */
    private String user_email;
    private String user_tel;

    public String getAdd_time() {
        return add_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    /**
     * Returns the same object as getUser_address_info.
     */
    public ShopsDefaultAddressInfoModel getDefault_address_info() {
        return user_address_info;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getGoods_total_fees() {
        return goods_total_fees;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public String getIs_send() {
        return is_send;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public String getMemo() {
        return memo;
    }

    public ArrayList<ShopsOrderGoodsInfoModel> getOrder_goods_list() {
        return order_goods_list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_source() {
        return order_source;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_state_name() {
        return order_state_name;
    }

    public String getOrder_total_fees() {
        return order_total_fees;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getPoint_amount() {
        return point_amount;
    }

    public String getTax_no() {
        return tax_no;
    }

    public ShopsDefaultAddressInfoModel getUser_address_info() {
        return user_address_info;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    /**
     * Writes the same field as setUser_address_info, so a later call to either one replaces the
     * address set by the other.
     */
    public void setDefault_address_info(ShopsDefaultAddressInfoModel user_address_info) {
        this.user_address_info = user_address_info;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoods_total_fees(String goods_total_fees) {
        this.goods_total_fees = goods_total_fees;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrder_goods_list(ArrayList<ShopsOrderGoodsInfoModel> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_state_name(String order_state_name) {
        this.order_state_name = order_state_name;
    }

    public void setOrder_total_fees(String order_total_fees) {
        this.order_total_fees = order_total_fees;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setPoint_amount(String point_amount) {
        this.point_amount = point_amount;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    /**
     * Writes the field it shares with setDefault_address_info.
     */
    public void setUser_address_info(ShopsDefaultAddressInfoModel user_address_info) {
        this.user_address_info = user_address_info;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
