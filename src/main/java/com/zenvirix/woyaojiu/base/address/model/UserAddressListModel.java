/*
 * One shipping address stored as plain strings, with getters only. It is Serializable so the list
 * screen can pass it in the "model" Intent extra, both to the edit screen and back to a caller
 * that is choosing an address.
 */
package com.zenvirix.woyaojiu.base.address.model;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UserAddressListModel implements Serializable {
    /**
     * Sent as address_id by the edit, delete and set-default requests.
     */
    private String id;
    private String consignee;
    private String telphone;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * "1"为默认地址
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
