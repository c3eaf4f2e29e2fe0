/*
 * Holds thirteen String values behind plain getters and setters, with no constructor, validation
 * or derived values; every field is null until set, and each setter simply replaces the stored
 * reference.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class UserShopMainModel {
	/**
	 * The _count fields are Strings, so a value like "12" is kept as text; any arithmetic needs
	 * Integer.parseInt or similar, which fails on null or non-digit text.
	 */
	private String chain_count;
	private String class_count;
	/**
	 * Stored as given; nothing here computes it from other fields such as month_sale_amount.
	 */
	private String difference_amount;
	private String goods_count;
	/**
	 * Separate from merchant_logo; setting one does not affect the other.
	 */
	private String img;
	private String merchant_id;
	private String merchant_logo;
	private String merchant_name;
	private String merchant_sn;
	
	private String month_order_count;//月度订单数量
	private String month_sale_amount;//月度销售金额
	/**
	 * Kept independently of merchant_name; nothing checks the two against each other.
	 */
	private String true_name;
	/**
	 * Also a String count; nothing keeps it in step with any list of users.
	 */
	private String vip_user_count;
	public String getChain_count() {
		return chain_count;
	}
	public String getClass_count() {
		return class_count;
	}
	public String getDifference_amount() {
		return difference_amount;
	}
	public String getGoods_count() {
		return goods_count;
	}
	public String getImg() {
		return img;
	}
	public String getMerchant_id() {
		return merchant_id;
	}
	public String getMerchant_logo() {
		return merchant_logo;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	public String getMerchant_sn() {
		return merchant_sn;
	}
	public String getMonth_order_count() {
		return month_order_count;
	}
	public String getMonth_sale_amount() {
		return month_sale_amount;
	}
	public String getTrue_name() {
		return true_name;
	}
	public String getVip_user_count() {
		return vip_user_count;
	}
	public void setChain_count(String chain_count) {
		this.chain_count = chain_count;
	}
	public void setClass_count(String class_count) {
		this.class_count = class_count;
	}
	public void setDifference_amount(String difference_amount) {
		this.difference_amount = difference_amount;
	}
	public void setGoods_count(String goods_count) {
		this.goods_count = goods_count;
	}
	public void setImg(String img) {
		this.img = img;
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
	public void setMerchant_sn(String merchant_sn) {
		this.merchant_sn = merchant_sn;
	}
	public void setMonth_order_count(String month_order_count) {
		this.month_order_count = month_order_count;
	}
	public void setMonth_sale_amount(String month_sale_amount) {
		this.month_sale_amount = month_sale_amount;
	}
	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}
	public void setVip_user_count(String vip_user_count) {
		this.vip_user_count = vip_user_count;
	}
	
}
