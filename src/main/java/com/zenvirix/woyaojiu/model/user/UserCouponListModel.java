/*
 * Pairs the used, unused and expired coupon counts, all as text, with the list of UserCouponModel
 * coupons.
 */
package com.zenvirix.woyaojiu.model.user;

import java.util.ArrayList;
import java.util.List;

public class UserCouponListModel {

	/** 已使用优惠券数量 */
	private String used_count;
	/** 未使用优惠券数量 */
	private String not_use_count;
	/** 已过期优惠券数量 */
	private String expired_count;

	/**
	 * Stored as an ArrayList because the setter requires one, while the getter exposes it only as
	 * a List; both refer to the same object.
	 */
	private ArrayList<UserCouponModel> coupon_list;

	public List<UserCouponModel> getCoupon_list() {
		return coupon_list;
	}

	public String getExpired_count() {
		return expired_count;
	}

	public String getNot_use_count() {
		return not_use_count;
	}

	public String getUsed_count() {
		return used_count;
	}

	public void setCoupon_list(ArrayList<UserCouponModel> coupon_list) {
		this.coupon_list = coupon_list;
	}

	public void setExpired_count(String expired_count) {
		this.expired_count = expired_count;
	}

	public void setNot_use_count(String not_use_count) {
		this.not_use_count = not_use_count;
	}

	public void setUsed_count(String used_count) {
		this.used_count = used_count;
	}

}
