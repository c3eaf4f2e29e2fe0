/*
 * Holds one user comment on a goods item as string fields with plain getters and setters, plus the
 * comment's pictures as a list of ShopsGalleryModel. ShopsGoodsInfoModel carries a list of these
 * in goods_comment_list. No method here parses or checks a value, so score and add_time stay
 * exactly as set, and each field is null until its setter runs.
 */
package com.zenvirix.woyaojiu.model.shops;

import java.util.ArrayList;

/**
 * 评论Model
 */
public class ShopsCommentListModel {
    private String comment_id;
    private String nick_name;
    private String head_img;
    private String score;
    private String comment;
    private String add_time;
    /**
     * The list reference is stored and returned as given, not copied, so edits made through the
     * getter's result change this model's list.
     */
    private ArrayList<ShopsGalleryModel> comment_img_list;
    /**
     * These four single values share names with ShopsGalleryModel's fields but are separate from
     * comment_img_list; setting one never touches the list or its entries.
     */
    private String gallery_id;
    private String source_img;
    private String thumb_img;
    private String big_img;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public ArrayList<ShopsGalleryModel> getComment_img_list() {
        return comment_img_list;
    }

    public void setComment_img_list(ArrayList<ShopsGalleryModel> comment_img_list) {
        this.comment_img_list = comment_img_list;
    }

    public String getGallery_id() {
        return gallery_id;
    }

    public void setGallery_id(String gallery_id) {
        this.gallery_id = gallery_id;
    }

    public String getSource_img() {
        return source_img;
    }

    public void setSource_img(String source_img) {
        this.source_img = source_img;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }
}
