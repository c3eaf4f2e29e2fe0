/*
 * Carries today's sign-in flag, the consecutive sign-in points total as text, and the list of
 * UserSignModel records, each null until set.
 */
package com.zenvirix.woyaojiu.model.user;

import java.util.ArrayList;

public class SignInListModel {
	/** 是否签到，1已签到 0未签到 */
	private String is_sign_in;
	/** 连续签到总积分 */
	private String points;
	/**
	 * The getter hands back this same list, not a copy.
	 */
	private ArrayList<UserSignModel> record_list;

	public String getIs_sign_in() {
		return is_sign_in;
	}

	public String getPoints() {
		return points;
	}

	public ArrayList<UserSignModel> getRecord_list() {
		return record_list;
	}

	public void setIs_sign_in(String is_sign_in) {
		this.is_sign_in = is_sign_in;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setRecord_list(ArrayList<UserSignModel> record_list) {
		this.record_list = record_list;
	}

}
