/*
 * Records one sign-in, its id and the time it happened, both as text; SignInListModel keeps a list
 * of these.
 */
package com.zenvirix.woyaojiu.model.user;

public class UserSignModel {
	
	/** 签到编号 */
	private String sign_in_id;
	/** 签到时间 */
	private String add_time;
	
	public String getAdd_time() {
		return add_time;
	}
	public String getSign_in_id() {
		return sign_in_id;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setSign_in_id(String sign_in_id) {
		this.sign_in_id = sign_in_id;
	}
	
	
}
