/*
 * Holds a user's profile and money fields: id, avatar, nickname, phone, member type and member
 * number, cash, and the withdrawable share. Each is a String with a plain getter and setter.
 */
package com.zenvirix.woyaojiu.model.user;

public class UserPersonModel {
	/** 用户编号 */
	private String user_id;
	/** 头像 */
	private String head_img;
	/** 昵称 */
	private String nick_name;
	/** 手机号 */
	private String tel;
	/** 会员类型 */
	private String user_account;
	/** 会员编号 */
	private String user_account_id;
	/** 用户现金 */
	private String user_fees;
	/** 可提现金额比例 */
	private String withdrawals_percent;
	public String getHead_img() {
		return head_img;
	}
	public String getNick_name() {
		return nick_name;
	}
	public String getTel() {
		return tel;
	}
	public String getUser_account() {
		return user_account;
	}
	public String getUser_account_id() {
		return user_account_id;
	}
	/**
	 * Cash as text; it is null until setUser_fees runs.
	 */
	public String getUser_fees() {
		return user_fees;
	}
	public String getUser_id() {
		return user_id;
	}
	/**
	 * Kept as text, like fees_percentage in AccountWalletListModel; parse it before any
	 * arithmetic, since this class computes nothing from it.
	 */
	public String getWithdrawals_percent() {
		return withdrawals_percent;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}
	public void setUser_account_id(String user_account_id) {
		this.user_account_id = user_account_id;
	}
	public void setUser_fees(String user_fees) {
		this.user_fees = user_fees;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setWithdrawals_percent(String withdrawals_percent) {
		this.withdrawals_percent = withdrawals_percent;
	}

}
