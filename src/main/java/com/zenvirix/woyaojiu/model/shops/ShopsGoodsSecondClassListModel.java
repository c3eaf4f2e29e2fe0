/*
 * Describes a second-level goods class with its id, name and thumbnail, listed under a
 * ShopsGoodsClassListModel. Filter code reads it through FilterCondition, where the id is
 * class_id, the name is class_name and the choice flag is is_choose, matching the first-level
 * class.
 */
package com.zenvirix.woyaojiu.model.shops;

import com.albetia.hhbaseutils.imp.Ignore;
import java.io.Serializable;
import com.zenvirix.woyaojiu.imp.FilterCondition;

/**
 * 二级商品分类Model
 */
public class ShopsGoodsSecondClassListModel implements FilterCondition, Serializable {
    /**
     * Uses the same FilterCondition mapping as ShopsGoodsClassListModel, but it has no nested
     * class list.
     */
    private String class_id;
    private String class_name;
    private String web_thumb_img;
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
     * Returns the raw string rather than a boolean; a never-set flag is null, so callers comparing
     * its text should expect that.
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

    public String getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(String is_choose) {
        this.is_choose = is_choose;
    }
}
