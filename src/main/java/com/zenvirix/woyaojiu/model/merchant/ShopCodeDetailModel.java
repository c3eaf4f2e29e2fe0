/*
 * Holds seven String values behind plain getters and setters; it has no logic, so every value
 * comes back exactly as last set, or null.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopCodeDetailModel {
	private String back_img;
	private String merchant_logo;
	private String merchant_name;
	/**
	 * Stored as a String only; nothing here generates or reads its content.
	 */
	private String qr_code;
	/**
	 * The share_ fields are set one by one, with no check that all three are present together.
	 */
	private String share_content;
	private String share_title;
	private String share_url;
	public String getBack_img() {
		return back_img;
	}
	public String getMerchant_logo() {
		return merchant_logo;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	public String getQr_code() {
		return qr_code;
	}
	public String getShare_content() {
		return share_content;
	}
	public String getShare_title() {
		return share_title;
	}
	public String getShare_url() {
		return share_url;
	}
	public void setBack_img(String back_img) {
		this.back_img = back_img;
	}
	public void setMerchant_logo(String merchant_logo) {
		this.merchant_logo = merchant_logo;
	}
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	public void setQr_code(String qr_code) {
		this.qr_code = qr_code;
	}
	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}
	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	
}
