/*
 * Describes one coupon: id, name, category code, minimum spend, type code, validity window,
 * claimed flag, amount and discount, all kept as text.
 */
package com.zenvirix.woyaojiu.model.user;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization can write the whole object. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * removing fields changes it, which affects reading copies written earlier.
 */
public class UserCouponModel implements Serializable {

	/** 优惠券编号 */
	private String coupon_id;
	/** 优惠券名称 */
	private String coupon_name;
	/** 优惠券所属类别 1 首页 2一级分类 3二级分类 */
	private String coupon_class;
	/** 使用限额 */
	private String use_limit_fees;
	/** 优惠券类型，1代金券 2优惠券 */
	private String type;
	/** 开始使用时间 */
	private String start_time;
	/** 结束使用时间 */
	private String end_time;
	/** 是否被领取 1被领 0未被领 */
	private String is_receive;
	/** 优惠券金额 */
	private String coupon_amount;
	/** 优惠券折扣 */
	private String discount;

	public String getCoupon_amount() {
		return coupon_amount;
	}

	public String getCoupon_class() {
		return coupon_class;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * Start and end times are opaque text that this class never compares, so it does not check
	 * whether a coupon falls inside its window.
	 */
	public String getEnd_time() {
		return end_time;
	}

	public String getIs_receive() {
		return is_receive;
	}

	public String getStart_time() {
		return start_time;
	}

	/**
	 * The documented codes are "1" and "2"; the value is not checked, so other text passes
	 * through.
	 */
	public String getType() {
		return type;
	}

	public String getUse_limit_fees() {
		return use_limit_fees;
	}

	public void setCoupon_amount(String coupon_amount) {
		this.coupon_amount = coupon_amount;
	}

	public void setCoupon_class(String coupon_class) {
		this.coupon_class = coupon_class;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setIs_receive(String is_receive) {
		this.is_receive = is_receive;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUse_limit_fees(String use_limit_fees) {
		this.use_limit_fees = use_limit_fees;
	}

}
