/*
 * Holds a coupon banner for a special goods page as a string show flag and an image address.
 */
package com.zenvirix.woyaojiu.model.shops;

/**
 * 商品专场活动
 */
public class ShopsSpecialGoodsCouponInfoModel {
    private String is_show;
    private String coupon_img;

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getCoupon_img() {
        return coupon_img;
    }

    public void setCoupon_img(String coupon_img) {
        this.coupon_img = coupon_img;
    }
}
