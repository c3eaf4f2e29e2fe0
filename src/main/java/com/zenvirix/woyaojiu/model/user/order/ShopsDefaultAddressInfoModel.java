/*
 * Holds one address record as four string fields: an id, the consignee, the telphone value and the
 * detailed address text. Each setter stores its argument exactly as given and each getter returns
 * it without checks, so any field stays null until it is set.
 */
package com.zenvirix.woyaojiu.model.user.order;

/**
 * 默认地址信息
 */

public class ShopsDefaultAddressInfoModel {

    private String address_detail;
    private String consignee;
    private String id;
    private String telphone;

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getId() {
        return id;
    }

    public String getTelphone() {
        return telphone;
    }
}
