/*
 * Plain data holder for one system news item: logo id, title, content, add time, info URL and id,
 * read flag, type image and type. Each is a String with a getter and setter. There is no logic
 * here, so every value comes back exactly as it was set, or null if it was never set.
 */
package com.zenvirix.woyaojiu.model;

public class SystemNewsModel {
	private String logo_id;
	private String title;
	private String content;
	private String add_time;
	private String info_url;
	private String info_id;
	/**
	 * The read state is a String, not a boolean. Callers must compare its text, and they get null
	 * when it was never set.
	 */
	private String is_read;
	private String type_img;
	private String type;

	public String getLogo_id() {
		return logo_id;
	}

	public void setLogo_id(String logo_id) {
		this.logo_id = logo_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The add time is stored as an unparsed String, so any date handling or ordering by time is
	 * done by the caller.
	 */
	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getInfo_url() {
		return info_url;
	}

	public void setInfo_url(String info_url) {
		this.info_url = info_url;
	}

	public String getInfo_id() {
		return info_id;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public String getIs_read() {
		return is_read;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String getType_img() {
		return type_img;
	}

	public void setType_img(String type_img) {
		this.type_img = type_img;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
