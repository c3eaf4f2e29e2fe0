/*
 * Holds five String values with plain getters and setters and no logic.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopTaskListModel {
	/**
	 * Both times are Strings, so nothing here checks that start_time comes before end_time or that
	 * either parses as a date.
	 */
	private String end_time;
	/**
	 * Also text, so callers must parse it before comparing amounts.
	 */
	private String highest_reward;
	private String start_time;
	private String task_id;
	private String task_name;
	
	public String getEnd_time() {
		return end_time;
	}
	public String getHighest_reward() {
		return highest_reward;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getTask_id() {
		return task_id;
	}
	public String getTask_name() {
		return task_name;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setHighest_reward(String highest_reward) {
		this.highest_reward = highest_reward;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	
}
