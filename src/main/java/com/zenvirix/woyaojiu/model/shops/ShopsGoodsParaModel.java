/*
 * Describes one parameter line of a goods detail: the attribute's id, its name and its value name,
 * all held as strings with plain getters and setters.
 */
package com.zenvirix.woyaojiu.model.shops;

/**
 * 商品详情参数Model
 */
public class ShopsGoodsParaModel {
    private String goods_class_attribute_id;
    private String goods_class_attribute_name;
    /**
     * The spelling joins classattribute with no underscore, unlike the two fields above; its
     * accessors follow that spelling, so a rename must change both together.
     */
    private String goods_classattribute_value_name;

    public String getGoods_class_attribute_id() {
        return goods_class_attribute_id;
    }

    public void setGoods_class_attribute_id(String goods_class_attribute_id) {
        this.goods_class_attribute_id = goods_class_attribute_id;
    }

    public String getGoods_class_attribute_name() {
        return goods_class_attribute_name;
    }

    public void setGoods_class_attribute_name(String goods_class_attribute_name) {
        this.goods_class_attribute_name = goods_class_attribute_name;
    }

    public String getGoods_classattribute_value_name() {
        return goods_classattribute_value_name;
    }

    public void setGoods_classattribute_value_name(
            String goods_classattribute_value_name) {
        this.goods_classattribute_value_name = goods_classattribute_value_name;
    }
}
