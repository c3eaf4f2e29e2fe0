/*
 * Describes one selectable value within a specification group: id, name, stock and thumbnail as
 * strings, plus a boolean selection state. The selection state is the only field with a starting
 * value; the others are null until set.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.Ignore;

import java.io.Serializable;

/**
 * 规格值Model
 */
public class ShopsSpecificationValueListModel implements Serializable {
    private String specification_value_id;
    private String specification_value_name;
    /**
     * Stock is text, so comparing it to zero needs parsing first, which fails on null or
     * non-numeric values.
     */
    private String total_stock;
    private String thumb_img;
    @Ignore
    private boolean select = false;

    public String getSpecification_value_id() {
        return specification_value_id;
    }

    public void setSpecification_value_id(String specification_value_id) {
        this.specification_value_id = specification_value_id;
    }

    public String getSpecification_value_name() {
        return specification_value_name;
    }

    public void setSpecification_value_name(String specification_value_name) {
        this.specification_value_name = specification_value_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getTotal_stock() {
        return total_stock;
    }

    public void setTotal_stock(String total_stock) {
        this.total_stock = total_stock;
    }

    /**
     * Reports the current selection state, false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
