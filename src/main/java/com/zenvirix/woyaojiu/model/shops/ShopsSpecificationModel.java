/*
 * Describes one specification group of a goods item, such as a single selectable dimension, by id,
 * name and its list of values. Serializable lets it be written with Java serialization along with
 * its values.
 */
package com.zenvirix.woyaojiu.model.shops;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 规格Model
 */
public class ShopsSpecificationModel implements Serializable {
    private String specification_id;
    private String specification_name;
    /**
     * The list is stored and returned as given, so selection changes made on its entries through
     * the getter show up here.
     */
    private ArrayList<ShopsSpecificationValueListModel> specification_value_list;

    public String getSpecification_id() {
        return specification_id;
    }

    public void setSpecification_id(String specification_id) {
        this.specification_id = specification_id;
    }

    public String getSpecification_name() {
        return specification_name;
    }

    public void setSpecification_name(String specification_name) {
        this.specification_name = specification_name;
    }

    public ArrayList<ShopsSpecificationValueListModel> getSpecification_value_list() {
        return specification_value_list;
    }

    public void setSpecification_value_list(ArrayList<ShopsSpecificationValueListModel> specification_value_list) {
        this.specification_value_list = specification_value_list;
    }
}
