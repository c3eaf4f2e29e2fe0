/*
 * Holds five String values with direct getters and setters and no other behaviour.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopVipListModel {
	private String head_img;
	private String login_name;
	private String nick_name;
	/**
	 * A String rather than a date type, so any format is stored as given, and ordering by it
	 * compares text.
	 */
	private String regist_time;
	/**
	 * Kept apart from login_name; nothing ties the two together.
	 */
	private String user_id;
	public String getHead_img() {
		return head_img;
	}
	public String getLogin_name() {
		return login_name;
	}
	public String getNick_name() {
		return nick_name;
	}
	public String getRegist_time() {
		return regist_time;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setRegist_time(String regist_time) {
		this.regist_time = regist_time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
}
