/*
 * Holds seven String values, each exposed through a getter and setter that read or write the field
 * directly, with no checks, copying or defaults.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopBrandListModel {
	private String class_id;
	private String class_name;
	/**
	 * The three share_ fields are independent, so setting one leaves the others unchanged and a
	 * caller must fill each one it needs.
	 */
	private String share_content;
	private String share_title;
	private String share_url;
	/**
	 * Both image values are stored only as text; nothing here loads or verifies them.
	 */
	private String web_bigimg;
	private String web_thumbimg;
	public String getClass_id() {
		return class_id;
	}
	public String getClass_name() {
		return class_name;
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
	public String getWeb_bigimg() {
		return web_bigimg;
	}
	public String getWeb_thumbimg() {
		return web_thumbimg;
	}
	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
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
	public void setWeb_bigimg(String web_bigimg) {
		this.web_bigimg = web_bigimg;
	}
	public void setWeb_thumbimg(String web_thumbimg) {
		this.web_thumbimg = web_thumbimg;
	}	
}
