/*
 * Plain data holder for a login result: nine String fields covering user, parent user, founder,
 * merchant and shop ids, plus user type, nick name, login name and head image. Each field has a
 * getter and setter and nothing else. There is no logic, validation or default value, so any field
 * not set stays null. Ids are kept as Strings, so callers must parse them when they need a number.
 */
package com.zenvirix.woyaojiu.model;

public class LoginModel {
	private String founder_id;
	private String user_id;
	private String user_type;
	private String nick_name;
	private String login_name;
	private String puser_id;
	private String head_img;
	private String merchant_id;
	private String shop_id;

	public String getFounder_id() {
		return founder_id;
	}

	public void setFounder_id(String founder_id) {
		this.founder_id = founder_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * The type is returned as the raw String that was set, because this class gives no meaning to
	 * particular values and does not check them.
	 */
	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public String getPuser_id() {
		return puser_id;
	}

	public void setPuser_id(String puser_id) {
		this.puser_id = puser_id;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

}
