/*
 * Collects the figures shown for one user: identity (id, avatar, nickname, phone), income and
 * new-member counts for today, the month and in total, balance, points and coupons, and a merchant
 * flag. It also holds address, founder-shop and customer-service counts, a service phone line,
 * counts of orders in four waiting states, a sign-in flag, unread messages and the unsettled
 * amount. Every field is a String with a matching getter and setter and no logic between them, so
 * counts and money arrive as text and stay null until set.
 */
package com.zenvirix.woyaojiu.model.user;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance with every field
 * null, to be filled through the setters.
 */
public class UserCenterModel {
	/** 用户编号 */
	private String user_id;
	/** 用户头像 */
	private String head_img;
	/** 昵称 */
	private String nick_name;
	/** 手机号 */
	private String tel;

	/** 月收入 */
	private String month_income;
	/** 今日新增 */
	private String today_new_num;

	/** 本月新增 */
	private String month_new_num;
	/** 今日收入 */
	private String today_income;
	/** 总收入 */
	private String total_income;

	/** 余额 */
	private String user_fees;
	/** 积分 */
	private String points;
	/** 优惠券 */
	private String useful_coupon_count;

	/** 是否是商家 0不是1是 */
	private String user_type;
	/** 地址管理数量 */
	private String user_address_count;
	/** 创始人数量 */
	private String founder_shop_count;
	/** 客服数量 */
	private String customer_service_count;

	/** 服务热线 */
	private String service_tel;

	/** 待付款 */
	private String waiting_pay_count;
	/** 待发货 */
	private String waiting_deliver_count;
	/** 待收货 */
	private String waiting_receive_count;
	/** 待评价 */
	private String waiting_comment_count;
	/** 是否签到 1已签到 */
	private String is_sign;
	/** 未读消息数量 */
	private String no_read_count;
	/** 未结算金额 */
	private String unsettled_amount;
	public String getCustomer_service_count() {
		return customer_service_count;
	}
	public String getFounder_shop_count() {
		return founder_shop_count;
	}
	public String getHead_img() {
		return head_img;
	}
	/**
	 * Only "1" is documented as signed in; any other value, null included, is returned unchanged
	 * and needs its own handling by the caller.
	 */
	public String getIs_sign() {
		return is_sign;
	}
	public String getMonth_income() {
		return month_income;
	}
	public String getMonth_new_num() {
		return month_new_num;
	}
	public String getNick_name() {
		return nick_name;
	}
	/**
	 * Null until setNo_read_count is called; parsing it with Integer.parseInt throws
	 * NumberFormatException on null or non-digit text.
	 */
	public String getNo_read_count() {
		return no_read_count;
	}
	public String getPoints() {
		return points;
	}
	public String getService_tel() {
		return service_tel;
	}
	public String getTel() {
		return tel;
	}
	public String getToday_income() {
		return today_income;
	}
	public String getToday_new_num() {
		return today_new_num;
	}
	public String getTotal_income() {
		return total_income;
	}
	/**
	 * AccountWalletListModel has a field with the same name, but the two are separate values, and
	 * nothing here keeps them in step.
	 */
	public String getUnsettled_amount() {
		return unsettled_amount;
	}
	public String getUseful_coupon_count() {
		return useful_coupon_count;
	}
	public String getUser_address_count() {
		return user_address_count;
	}
	/**
	 * Balance as text: parse it, for example with BigDecimal, before comparing or adding, because
	 * string comparison puts "9" after "10".
	 */
	public String getUser_fees() {
		return user_fees;
	}
	public String getUser_id() {
		return user_id;
	}
	/**
	 * The documented values are "0" for not a merchant and "1" for a merchant, but any text that
	 * is set is returned as is.
	 */
	public String getUser_type() {
		return user_type;
	}
	public String getWaiting_comment_count() {
		return waiting_comment_count;
	}
	public String getWaiting_deliver_count() {
		return waiting_deliver_count;
	}
	/**
	 * The first of four order-state counts (pay, deliver, receive, comment), each a separate text
	 * value; no total is stored.
	 */
	public String getWaiting_pay_count() {
		return waiting_pay_count;
	}
	public String getWaiting_receive_count() {
		return waiting_receive_count;
	}
	public void setCustomer_service_count(String customer_service_count) {
		this.customer_service_count = customer_service_count;
	}
	public void setFounder_shop_count(String founder_shop_count) {
		this.founder_shop_count = founder_shop_count;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public void setIs_sign(String is_sign) {
		this.is_sign = is_sign;
	}
	public void setMonth_income(String month_income) {
		this.month_income = month_income;
	}
	public void setMonth_new_num(String month_new_num) {
		this.month_new_num = month_new_num;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setNo_read_count(String no_read_count) {
		this.no_read_count = no_read_count;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public void setService_tel(String service_tel) {
		this.service_tel = service_tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setToday_income(String today_income) {
		this.today_income = today_income;
	}
	public void setToday_new_num(String today_new_num) {
		this.today_new_num = today_new_num;
	}
	public void setTotal_income(String total_income) {
		this.total_income = total_income;
	}
	public void setUnsettled_amount(String unsettled_amount) {
		this.unsettled_amount = unsettled_amount;
	}
	public void setUseful_coupon_count(String useful_coupon_count) {
		this.useful_coupon_count = useful_coupon_count;
	}
	public void setUser_address_count(String user_address_count) {
		this.user_address_count = user_address_count;
	}
	public void setUser_fees(String user_fees) {
		this.user_fees = user_fees;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
	public void setWaiting_comment_count(String waiting_comment_count) {
		this.waiting_comment_count = waiting_comment_count;
	}
	public void setWaiting_deliver_count(String waiting_deliver_count) {
		this.waiting_deliver_count = waiting_deliver_count;
	}
	public void setWaiting_pay_count(String waiting_pay_count) {
		this.waiting_pay_count = waiting_pay_count;
	}
	public void setWaiting_receive_count(String waiting_receive_count) {
		this.waiting_receive_count = waiting_receive_count;
	}

}
