/*
 * One entry in a points change log: id, title, description, time, a change-type code, the balance,
 * the amount moved and an income flag, all stored as text behind plain getters and setters.
 */
package com.zenvirix.woyaojiu.model.user;

/**
 * The fields have no access modifier, so other classes in this package can read and write them
 * directly and bypass the accessors.
 */
public class PointChangeListModel {

	/** 日志编号 */
	String log_id;
	/** 日志标题 */
	String log_title;
	/** 日志说明 */
	String log_desc;
	/** 变动时间 */
	String add_time;
	/** 变动类型，1 退货 2拼团3 优惠券4 抽奖 5 注册 6 消费7购物抵积分 8 邀请 9 申请成为门店*/
	String change_type;
	/** 账户余额 */
	String account_balance;
	/** 本次流动数值 */
	String account_change_fees;
	/** 是否收入 1收入 0 支出 */
	String is_income;

	public String getAccount_balance() {
		return account_balance;
	}

	public String getAccount_change_fees() {
		return account_change_fees;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getChange_type() {
		return change_type;
	}

	/**
	 * Per the field comment, "1" marks income and "0" spending; no other value is rejected, so
	 * readers must handle unexpected text or null.
	 */
	public String getIs_income() {
		return is_income;
	}

	public String getLog_desc() {
		return log_desc;
	}

	public String getLog_id() {
		return log_id;
	}

	public String getLog_title() {
		return log_title;
	}

	public void setAccount_balance(String account_balance) {
		this.account_balance = account_balance;
	}

	public void setAccount_change_fees(String account_change_fees) {
		this.account_change_fees = account_change_fees;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setChange_type(String change_type) {
		this.change_type = change_type;
	}

	public void setIs_income(String is_income) {
		this.is_income = is_income;
	}

	public void setLog_desc(String log_desc) {
		this.log_desc = log_desc;
	}

	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}

	public void setLog_title(String log_title) {
		this.log_title = log_title;
	}

}
