/*
 * Bundles wallet state for one user: flags for store application, bank card and pay password,
 * withdrawable and non-withdrawable amounts, a withdrawal rate, explanatory text with its URL, and
 * a list of WithDrawRecordModel entries. Every value is kept as text exactly as set, so whoever
 * reads the numbers and flags must parse them.
 */
package com.zenvirix.woyaojiu.model.user;

import java.util.ArrayList;

public class AccountWalletListModel {
	/** 是否申请过加盟门店 0 从来没4 用户 1已申请 */
	private String is_applied;
	/** 解释描述 */
	private String explain_content;
	/** 解释描述url */
	private String explain_content_url;
	/** 是否绑定银行卡0未申请 1已申请 */
	private String is_bind_bank_card;
	/** 是否设置支付密码0未设置1 已设置 */
	private String is_set_pay_pwd;
	/** 用户可提现金额 */
	private String user_fees;
	/** 不可提现金额 */
	private String unsettled_amount;

	/** 提现比率 例 0.2 */
	private String fees_percentage;
	/**
	 * Withdrawal records. The getter returns this same list object, so changes made through it
	 * show here, and it stays null until setRecord_list is called.
	 */
	private ArrayList<WithDrawRecordModel> record_list;

	public String getExplain_content() {
		return explain_content;
	}

	public String getExplain_content_url() {
		return explain_content_url;
	}

	public String getFees_percentage() {
		return fees_percentage;
	}

	public String getIs_applied() {
		return is_applied;
	}

	public String getIs_bind_bank_card() {
		return is_bind_bank_card;
	}

	public String getIs_set_pay_pwd() {
		return is_set_pay_pwd;
	}

	public ArrayList<WithDrawRecordModel> getRecord_list() {
		return record_list;
	}

	public String getUnsettled_amount() {
		return unsettled_amount;
	}

	public String getUser_fees() {
		return user_fees;
	}

	public void setExplain_content(String explain_content) {
		this.explain_content = explain_content;
	}

	public void setExplain_content_url(String explain_content_url) {
		this.explain_content_url = explain_content_url;
	}

	/**
	 * Stores text such as "0.2" as given, with no range or format check, so parse it before using
	 * it in arithmetic.
	 */
	public void setFees_percentage(String fees_percentage) {
		this.fees_percentage = fees_percentage;
	}

	public void setIs_applied(String is_applied) {
		this.is_applied = is_applied;
	}

	public void setIs_bind_bank_card(String is_bind_bank_card) {
		this.is_bind_bank_card = is_bind_bank_card;
	}

	public void setIs_set_pay_pwd(String is_set_pay_pwd) {
		this.is_set_pay_pwd = is_set_pay_pwd;
	}

	public void setRecord_list(ArrayList<WithDrawRecordModel> record_list) {
		this.record_list = record_list;
	}

	public void setUnsettled_amount(String unsettled_amount) {
		this.unsettled_amount = unsettled_amount;
	}

	public void setUser_fees(String user_fees) {
		this.user_fees = user_fees;
	}

}
