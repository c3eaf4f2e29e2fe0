/*
 * Holds just the three coupon counts (used, unused and expired) as text; UserCouponListModel
 * carries the same three fields plus the coupon list.
 */
package com.zenvirix.woyaojiu.model.user;

/**
 * The counts are not tied to any list, so nothing here checks that they add up.
 */
public class UserCouponNumModel {
	/** 已使用优惠券数量 */
	private String used_count;
	/** 未使用优惠券数量 */
	private String not_use_count;
	/** 已过期优惠券数量 */
	private String expired_count;

	public String getExpired_count() {
		return expired_count;
	}

	public String getNot_use_count() {
		return not_use_count;
	}

	public String getUsed_count() {
		return used_count;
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
