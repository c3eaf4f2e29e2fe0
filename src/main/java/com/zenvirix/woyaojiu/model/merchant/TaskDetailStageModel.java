/*
 * Holds three String values with plain getters and setters; it is the element type of the stage
 * lists in TaskDetailModel and TaskInfoModel.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class TaskDetailStageModel {
	/**
	 * Text only; no range check is made on any of these values.
	 */
	private String reward_percentage;
	private String task_amount;
	private String taskstage_id;
	public String getReward_percentage() {
		return reward_percentage;
	}
	public String getTask_amount() {
		return task_amount;
	}
	public String getTaskstage_id() {
		return taskstage_id;
	}
	public void setReward_percentage(String reward_percentage) {
		this.reward_percentage = reward_percentage;
	}
	public void setTask_amount(String task_amount) {
		this.task_amount = task_amount;
	}
	public void setTaskstage_id(String taskstage_id) {
		this.taskstage_id = taskstage_id;
	}
	
}
