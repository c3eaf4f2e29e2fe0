/*
 * Holds one row of a user's order list: the order id and number, a state code and state name, a
 * delete_state value, the totals, the logistics company and number, and the ordered products. It
 * is Serializable, and every field is either a String or an ArrayList of the Serializable
 * ShopsOrderGoodsInfoModel, so Java serialization can write an instance as one object graph.
 * Unlike the detail model, it carries no address, payment or invoice fields.
 */
package com.zenvirix.woyaojiu.model.user.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户订单列表model
 */

public class UserOrderListModel implements Serializable {

    /**
     * No serialVersionUID is declared, so any change to these fields changes the JVM-derived id,
     * and instances serialized before the change stop deserializing.
     */
    private String add_time;
    /**
     * delete_state is kept as text, and this class defines no fixed set of values for it.
     */
    private String delete_state;
    private String goods_count;
    private String logistics_company;
    private String logistics_number;
    private String order_id;
    private String order_no;
    private String order_source;
    private String order_state;
    private String order_state_name;
    private String order_total_fees;
    private String pay_amount;

    /**
     * The getter returns the stored list itself, so a caller that changes it changes this row. The
     * field is null until setOrder_goods_list is called.
     */
    private ArrayList<ShopsOrderGoodsInfoModel> order_goods_list;

    public String getAdd_time() {
        return add_time;
    }

    public String getDelete_state() {
        return delete_state;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public String getLogistics_number() {
        return logistics_number;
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

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDelete_state(String delete_state) {
        this.delete_state = delete_state;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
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

}
