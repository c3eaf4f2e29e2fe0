/*
 * Holds seven String values and a list of TaskDetailStageModel entries through plain getters and
 * setters. It shares the stage element type and several field names with TaskDetailModel, but the
 * two classes are unrelated in code, and nothing copies values between them.
 */
package com.zenvirix.woyaojiu.model.merchant;

import java.util.ArrayList;

public class TaskInfoModel {
	private String end_time;
	private String highest_reward;
	private String sales_volume;
	/**
	 * start_time, end_time and update_time are Strings with no ordering or format check.
	 */
	private String start_time;
	private String task_explain;
	private String task_name;
	private String update_time;
	/**
	 * Starts null; the setter stores the caller's list reference and the getter returns it, so
	 * both sides share one mutable list.
	 */
	private ArrayList<TaskDetailStageModel> taskstage_list;
	
	public String getEnd_time() {
		return end_time;
	}
	public String getHighest_reward() {
		return highest_reward;
	}
	public String getSales_volume() {
		return sales_volume;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getTask_explain() {
		return task_explain;
	}
	public String getTask_name() {
		return task_name;
	}
	public ArrayList<TaskDetailStageModel> getTaskstage_list() {
		return taskstage_list;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setHighest_reward(String highest_reward) {
		this.highest_reward = highest_reward;
	}
	public void setSales_volume(String sales_volume) {
		this.sales_volume = sales_volume;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setTask_explain(String task_explain) {
		this.task_explain = task_explain;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	public void setTaskstage_list(
			ArrayList<TaskDetailStageModel> taskstage_list) {
		this.taskstage_list = taskstage_list;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	
}
