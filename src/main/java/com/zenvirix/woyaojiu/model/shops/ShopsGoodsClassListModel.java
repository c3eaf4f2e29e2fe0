/*
 * Describes a first-level goods class with its id, name and thumbnail, and nests its second-level
 * classes. Through FilterCondition, filter code reads class_id as the id, class_name as the name
 * and is_choose as the choice flag, so it can treat this class and its children the same way.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.Ignore;
import com.zenvirix.woyaojiu.imp.FilterCondition;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一级商品分类
 */
public class ShopsGoodsClassListModel implements Serializable, FilterCondition {
    private String class_id;
    private String class_name;
    private String web_thumb_img;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private ArrayList<ShopsGoodsSecondClassListModel> secondary_class;
    @Ignore
    private String is_choose;

    @Override
    public String getId() {
        return getClass_id();
    }

    @Override
    public String getName() {
        return getClass_name();
    }

    /**
     * Returns the raw string, not a boolean, so callers must compare its text themselves; a
     * never-set flag comes back null.
     */
    @Override
    public String isChoose() {
        return getIs_choose();
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getWeb_thumb_img() {
        return web_thumb_img;
    }

    public void setWeb_thumb_img(String web_thumb_img) {
        this.web_thumb_img = web_thumb_img;
    }

    public ArrayList<ShopsGoodsSecondClassListModel> getSecondary_class() {
        return secondary_class;
    }

    public void setSecondary_class(ArrayList<ShopsGoodsSecondClassListModel> secondary_class) {
        this.secondary_class = secondary_class;
    }

    public String getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(String is_choose) {
        this.is_choose = is_choose;
    }
}
