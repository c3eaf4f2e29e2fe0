/*
 * Refund type or reason, adapted to FilterCondition so it can fill filter lists by id and name.
 * isChoose returns a fixed "0" rather than a stored value.
 */
package com.zenvirix.woyaojiu.model.user.order;

import com.zenvirix.woyaojiu.imp.FilterCondition;

/**
 * 退款类型或退款原因(本地数组生成)
 */
public class ShopsRefundClassModel implements FilterCondition {
    private String id;
    private String name;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 列表里没有选中状态
     */
    @Override
    public String isChoose() {
        return "0";
    }
}
