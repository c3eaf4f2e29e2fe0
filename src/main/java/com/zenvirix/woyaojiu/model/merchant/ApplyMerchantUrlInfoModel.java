/*
 * Carries seven String values through plain getters and setters, with no validation or derived
 * state; a new instance has every field null, and each setter simply replaces the stored
 * reference.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ApplyMerchantUrlInfoModel {
	private String goods_id;
	/**
	 * The is_ fields are Strings rather than booleans, so whatever text a caller sets is kept as
	 * is, and any test of them must compare text.
	 */
	private String is_merchant;
	private String is_merchant_info;
	private String is_order_sn;
	private String link_url;
	private String order_sn;
	private String order_total_fees;
	public String getGoods_id() {
		return goods_id;
	}
	public String getIs_merchant() {
		return is_merchant;
	}
	public String getIs_merchant_info() {
		return is_merchant_info;
	}
	public String getIs_order_sn() {
		return is_order_sn;
	}
	public String getLink_url() {
		return link_url;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getOrder_total_fees() {
		return order_total_fees;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setIs_merchant(String is_merchant) {
		this.is_merchant = is_merchant;
	}
	public void setIs_merchant_info(String is_merchant_info) {
		this.is_merchant_info = is_merchant_info;
	}
	public void setIs_order_sn(String is_order_sn) {
		this.is_order_sn = is_order_sn;
	}
	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public void setOrder_total_fees(String order_total_fees) {
		this.order_total_fees = order_total_fees;
	}
	
}
