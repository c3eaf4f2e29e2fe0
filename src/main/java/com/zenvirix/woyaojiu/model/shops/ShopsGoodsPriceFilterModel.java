/*
 * Holds one price filter option as an id, a display name and a string choice flag, with plain
 * accessors.
 */
package com.zenvirix.woyaojiu.model.shops;

/**
 * 价格过滤标准model
 */
public class ShopsGoodsPriceFilterModel {
    private String id;
    private String name;
    private String is_choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(String is_choose) {
        this.is_choose = is_choose;
    }
}
