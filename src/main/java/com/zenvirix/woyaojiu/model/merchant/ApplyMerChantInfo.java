/*
 * Holds five String values, each with a plain getter and setter and no other logic; nothing is
 * checked, trimmed or required, so any field may stay null until its setter is called.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ApplyMerChantInfo {
	/**
	 * Both image fields and the number below are plain Strings, so no format is enforced here.
	 */
	private String id_card_back;
	private String id_card_face;
	private String id_num;
	private String merchant_tel;
	private String true_name;
	public String getId_card_back() {
		return id_card_back;
	}
	public String getId_card_face() {
		return id_card_face;
	}
	public String getId_num() {
		return id_num;
	}
	public String getMerchant_tel() {
		return merchant_tel;
	}
	public String getTrue_name() {
		return true_name;
	}
	public void setId_card_back(String id_card_back) {
		this.id_card_back = id_card_back;
	}
	public void setId_card_face(String id_card_face) {
		this.id_card_face = id_card_face;
	}
	public void setId_num(String id_num) {
		this.id_num = id_num;
	}
	public void setMerchant_tel(String merchant_tel) {
		this.merchant_tel = merchant_tel;
	}
	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}
	
}
