/*
 * Holds a text pay-password flag and a text cash balance; each is null until its setter runs, and
 * its getter returns it unchanged.
 */
package com.zenvirix.woyaojiu.model.user;

public class AccountUserFeesModel {
	/** 是否设置支付密码设置，1 设置 0未设置 */
	private String is_set_pay_pwd;
	/** 用户现金余额 */

	private String user_fees;

	public String getIs_set_pay_pwd() {
		return is_set_pay_pwd;
	}

	public String getUser_fees() {
		return user_fees;
	}

	public void setIs_set_pay_pwd(String is_set_pay_pwd) {
		this.is_set_pay_pwd = is_set_pay_pwd;
	}

	public void setUser_fees(String user_fees) {
		this.user_fees = user_fees;
	}

}
