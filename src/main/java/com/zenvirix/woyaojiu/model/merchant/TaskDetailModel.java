/*
 * Holds four String values plus a list of TaskDetailStageModel entries, all reached through plain
 * getters and setters with no logic.
 */
package com.zenvirix.woyaojiu.model.merchant;

import java.util.ArrayList;

public class TaskDetailModel {
	private String difference_amount;
	private String end_time;
	private String sales_volume;
	private String task_name;
	/**
	 * Null until setTaskstage_list is called, so callers must check for null before iterating.
	 */
	private ArrayList<TaskDetailStageModel> taskstage_list;
	public String getDifference_amount() {
		return difference_amount;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getSales_volume() {
		return sales_volume;
	}
	public String getTask_name() {
		return task_name;
	}
	/**
	 * Returns the stored list itself, so a caller's changes show up in this object.
	 */
	public ArrayList<TaskDetailStageModel> getTaskstage_list() {
		return taskstage_list;
	}
	public void setDifference_amount(String difference_amount) {
		this.difference_amount = difference_amount;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setSales_volume(String sales_volume) {
		this.sales_volume = sales_volume;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list change
	 * this object.
	 */
	public void setTaskstage_list(
			ArrayList<TaskDetailStageModel> taskstage_list) {
		this.taskstage_list = taskstage_list;
	}
	
}
