/*
 * Represents one entry in a withdrawal or account-change history. It holds the id, title and
 * descriptions, the processing state and its text, the target account and amount, the time, the
 * balance, the amount moved, the account type, an income flag and a change-type code. The
 * accessors pass every String through unchanged, and AccountWalletListModel holds a list of these
 * records.
 */
package com.zenvirix.woyaojiu.model.user;

/**
 * The is_income and change_type fields carry the same names and documented codes as in
 * PointChangeListModel, but the two classes share no type, so any change to the codes must be
 * mirrored in both.
 */
public class WithDrawRecordModel {
	/** 提现记录编号 */
	private String log_id;
	/** 标题 */
	private String log_title;
	/** 申请提现描述 */
	private String log_desc;
	/** 日志状态 */
	private String deal_state;
	/** 处理描述 */
	private String deal_str;
	/** 提现卡号 */
	private String withdrawals_account;
	/** 提现金额 */
	private String withdrawals_amount;
	/** 申请提现时间 */
	private String add_time;
	/** 账户余额 */
	private String account_balance;
	/** 本次流动数值 */
	private String account_change_fees;
	/** 账户类型 */
	private String account_type;
	/** 是否收入 1收入 0 支出 */
	private String is_income;
	/** 变动类型，1 退货 2拼团3 优惠券4 抽奖 5 注册 6 消费7购物抵积分 8 邀请 9 申请成为门店*/
	private String change_type;

	public String getAccount_balance() {
		return account_balance;
	}

	public String getAccount_change_fees() {
		return account_change_fees;
	}

	public String getAccount_type() {
		return account_type;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getChange_type() {
		return change_type;
	}

	/**
	 * The state's codes are not documented here; deal_str carries the processing description
	 * alongside it.
	 */
	public String getDeal_state() {
		return deal_state;
	}

	public String getDeal_str() {
		return deal_str;
	}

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

	public String getWithdrawals_account() {
		return withdrawals_account;
	}

	/**
	 * Amount as text: compare it numerically rather than with String.compareTo, which sorts "9"
	 * after "10".
	 */
	public String getWithdrawals_amount() {
		return withdrawals_amount;
	}

	public void setAccount_balance(String account_balance) {
		this.account_balance = account_balance;
	}

	public void setAccount_change_fees(String account_change_fees) {
		this.account_change_fees = account_change_fees;
	}

	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setChange_type(String change_type) {
		this.change_type = change_type;
	}

	public void setDeal_state(String deal_state) {
		this.deal_state = deal_state;
	}

	public void setDeal_str(String deal_str) {
		this.deal_str = deal_str;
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

	public void setWithdrawals_account(String withdrawals_account) {
		this.withdrawals_account = withdrawals_account;
	}

	public void setWithdrawals_amount(String withdrawals_amount) {
		this.withdrawals_amount = withdrawals_amount;
	}

}
