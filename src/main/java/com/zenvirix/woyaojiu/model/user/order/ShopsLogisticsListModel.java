/*
 * Holds one entry of a logistics list: the add_time, the handler and the present_position. All
 * three are plain strings with no parsing, so the time format is whatever the supplier of the
 * values used.
 */
package com.zenvirix.woyaojiu.model.user.order;

/**
 * 物流列表
 */

public class ShopsLogisticsListModel {

    private String add_time;
    private String handler;
    private String present_position;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setPresent_position(String present_position) {
        this.present_position = present_position;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getHandler() {
        return handler;
    }

    public String getPresent_position() {
        return present_position;
    }
}
