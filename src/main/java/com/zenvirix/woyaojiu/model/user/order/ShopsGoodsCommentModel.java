/*
 * Carries one product comment: the text content, the good_id of the product, a score kept as a
 * String rather than a number, and a list of image strings. Every setter stores its value
 * unchanged.
 */
package com.zenvirix.woyaojiu.model.user.order;

import java.util.ArrayList;

/**
 * 商品评论model
 */

public class ShopsGoodsCommentModel {

    private String content;
    private String good_id;
    private String score;

    /**
     * The setter keeps the caller's list itself and the getter hands back that same list, so a
     * change made through either reference shows up in the model.
     */
    private ArrayList<String> img_list;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public String getGood_id() {
        return good_id;
    }

    public ArrayList<String> getImg_list() {
        return img_list;
    }

    public String getScore() {
        return score;
    }

}
