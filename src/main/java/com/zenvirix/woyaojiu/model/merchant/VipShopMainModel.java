/*
 * Holds eleven String values and a list of MainGoodsListModel entries through plain getters and
 * setters with no other logic; fields start null, and setters replace them without checks or
 * copies.
 */
package com.zenvirix.woyaojiu.model.merchant;

import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;

import java.util.ArrayList;

public class VipShopMainModel {
	/**
	 * Null until setGoods_list is called; getGoods_list returns this same list, so adding or
	 * removing items through it changes this object, and a null check is needed before iterating.
	 */
	private ArrayList<MainGoodsListModel> goods_list;
	private String merchant_desc;
	private String merchant_id;
	private String merchant_logo;
	private String merchant_name;
	/**
	 * Named merchant_sign_img here, unlike merchant_signimg in ShopInfoModel; the accessor names
	 * follow each field, so code moving values between the two classes must use the matching
	 * getter and setter.
	 */
	private String merchant_sign_img;
	/**
	 * price_unit and profit_unit are plain Strings kept apart from goods_list; nothing here
	 * combines them with its entries.
	 */
	private String price_unit;
	private String profit_unit;
	private String share_content;
	private String share_title;
	private String share_url;
	private String true_name;
	public ArrayList<MainGoodsListModel> getGoods_list() {
		return goods_list;
	}
	public String getMerchant_desc() {
		return merchant_desc;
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
	public String getMerchant_sign_img() {
		return merchant_sign_img;
	}
	public String getPrice_unit() {
		return price_unit;
	}
	public String getProfit_unit() {
		return profit_unit;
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
	public String getTrue_name() {
		return true_name;
	}
	public void setGoods_list(ArrayList<MainGoodsListModel> goods_list) {
		this.goods_list = goods_list;
	}
	public void setMerchant_desc(String merchant_desc) {
		this.merchant_desc = merchant_desc;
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
	public void setMerchant_sign_img(String merchant_sign_img) {
		this.merchant_sign_img = merchant_sign_img;
	}
	public void setPrice_unit(String price_unit) {
		this.price_unit = price_unit;
	}
	public void setProfit_unit(String profit_unit) {
		this.profit_unit = profit_unit;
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
	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}
	
}
