/*
 * Plain data holder for one theme street: id, name and image path, each a String with a getter and
 * setter and no other logic.
 */
package com.zenvirix.woyaojiu.model.main;

public class MainThemeStreetModel {
	/**
	 * "theme_street_id":"主题街ID",
	 * "theme_street_name":"主题街名称",
	 * "theme_street_img":"图片路径",
	 */
	private String theme_street_id;
	private String theme_street_name;
	private String theme_street_img;

	public String getTheme_street_id() {
		return theme_street_id;
	}

	public void setTheme_street_id(String theme_street_id) {
		this.theme_street_id = theme_street_id;
	}

	public String getTheme_street_name() {
		return theme_street_name;
	}

	public void setTheme_street_name(String theme_street_name) {
		this.theme_street_name = theme_street_name;
	}

	/**
	 * Returns the image path exactly as set, so a missing path comes back as null, not an empty
	 * String.
	 */
	public String getTheme_street_img() {
		return theme_street_img;
	}

	public void setTheme_street_img(String theme_street_img) {
		this.theme_street_img = theme_street_img;
	}

}
