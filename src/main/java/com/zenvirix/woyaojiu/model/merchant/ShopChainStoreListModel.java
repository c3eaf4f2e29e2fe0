/*
 * Holds eight String values with direct getters and setters and no other behaviour; fields start
 * null, and setters overwrite them without checks.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopChainStoreListModel {
	private String merchant_id;
	private String merchant_logo;
	private String merchant_name;
	/**
	 * Counts and amounts such as this one and turnover are Strings, so an empty or non-numeric
	 * value is accepted; a caller doing arithmetic must parse the value and handle failure,
	 * including null.
	 */
	private String merchant_num;
	private String merchant_sn;
	private String merchant_tel;
	private String turnover;
	/**
	 * Kept alongside merchant_id as a separate String; nothing here links or checks the two.
	 */
	private String user_id;
	
	
	public String getMerchant_id() {
		return merchant_id;
	}
	public String getMerchant_logo() {
		return merchant_logo;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	public String getMerchant_num() {
		return merchant_num;
	}
	public String getMerchant_sn() {
		return merchant_sn;
	}
	public String getMerchant_tel() {
		return merchant_tel;
	}
	public String getTurnover() {
		return turnover;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}
	public void setMerchant_logo(String merchant_logo) {
		this.merchant_logo = merchant_logo;
	}
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	public void setMerchant_num(String merchant_num) {
		this.merchant_num = merchant_num;
	}
	public void setMerchant_sn(String merchant_sn) {
		this.merchant_sn = merchant_sn;
	}
	public void setMerchant_tel(String merchant_tel) {
		this.merchant_tel = merchant_tel;
	}
	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
