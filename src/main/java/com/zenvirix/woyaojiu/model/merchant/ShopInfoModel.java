/*
 * Holds seven String values with one getter and one setter each and no other code; no constructor
 * sets them, so all are null at first.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopInfoModel {
	/**
	 * Any length of text is accepted; nothing here trims or limits it.
	 */
	private String merchant_desc;
	private String merchant_logo;
	private String merchant_name;
	/**
	 * This field and merchant_logo are separate, so setting one does not fill the other.
	 */
	private String merchant_signimg;
	private String share_content;
	private String share_title;
	private String share_url;
	
	public String getMerchant_desc() {
		return merchant_desc;
	}
	public String getMerchant_logo() {
		return merchant_logo;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	public String getMerchant_signimg() {
		return merchant_signimg;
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
	public void setMerchant_desc(String merchant_desc) {
		this.merchant_desc = merchant_desc;
	}
	public void setMerchant_logo(String merchant_logo) {
		this.merchant_logo = merchant_logo;
	}
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	public void setMerchant_signimg(String merchant_signimg) {
		this.merchant_signimg = merchant_signimg;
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
