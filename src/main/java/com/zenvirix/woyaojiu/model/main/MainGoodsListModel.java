/*
 * Plain data holder for one goods entry in a list. It keeps ids, image, name, profit, price,
 * membership, sharing and in-store values as Strings, each with a getter and setter. There is no
 * arithmetic or validation here, so prices and amounts stay text until a caller parses them. Flags
 * such as is_member and is_in_store are likewise Strings whose values this class never checks.
 */
package com.zenvirix.woyaojiu.model.main;

public class MainGoodsListModel {
	private String collect_id;
	private String goods_id;
	private String goods_img;
	private String goods_name;
	/**
	 * The profit amount and its unit are separate Strings. Showing "10" with a unit means joining
	 * profit_amount and profit_unit outside this class.
	 */
	private String profit_amount;
	private String profit_unit;
	private String price_unit;
	/**
	 * Market and member prices share one price_unit field. Both are Strings, so comparing them
	 * means parsing each one first, and a null or non-numeric value is left for the caller to
	 * handle.
	 */
	private String market_price;
	private String member_price;
	/**
	 * This membership flag is a String, so the caller decides which text counts as true. A null
	 * value means it was never set.
	 */
	private String is_member;
	/**
	 * The three share fields are independent. Setting one does not fill in the others, so a share
	 * built from this entry needs all three set.
	 */
	private String share_title;
	private String share_url;
	private String share_content;
	/**
	 * The in-store flag is a String, like the other flags, and this class does not interpret it.
	 */
	private String is_in_store;

	public String getCollect_id() {
		return collect_id;
	}

	public void setCollect_id(String collect_id) {
		this.collect_id = collect_id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getProfit_amount() {
		return profit_amount;
	}

	public void setProfit_amount(String profit_amount) {
		this.profit_amount = profit_amount;
	}

	public String getProfit_unit() {
		return profit_unit;
	}

	public void setProfit_unit(String profit_unit) {
		this.profit_unit = profit_unit;
	}

	public String getPrice_unit() {
		return price_unit;
	}

	public void setPrice_unit(String price_unit) {
		this.price_unit = price_unit;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getMember_price() {
		return member_price;
	}

	public void setMember_price(String member_price) {
		this.member_price = member_price;
	}

	public String getIs_member() {
		return is_member;
	}

	public void setIs_member(String is_member) {
		this.is_member = is_member;
	}

	public String getShare_title() {
		return share_title;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public String getIs_in_store() {
		return is_in_store;
	}

	public void setIs_in_store(String is_in_store) {
		this.is_in_store = is_in_store;
	}

}
