/*
 * Plain data holder for one module entry: id, name, parent class id and image, each a String with
 * a getter and setter. It holds no logic, so the relationship between module_id and class_id
 * exists only in the values a caller sets.
 */
package com.zenvirix.woyaojiu.model.main;

public class MainModuleModel {
	/**
	 * "module_id":"模块ID",
	 * "module_name":"模块名称",
	 * "class_id":"父类id",(二级菜单id)
	 * "module_img":"模块图片地址",
	 */
	private String module_id;
	private String module_name;
	private String class_id;
	private String module_img;

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	/**
	 * Returns the image path exactly as set, so null means none was provided.
	 */
	public String getModule_img() {
		return module_img;
	}

	public void setModule_img(String module_img) {
		this.module_img = module_img;
	}

}
