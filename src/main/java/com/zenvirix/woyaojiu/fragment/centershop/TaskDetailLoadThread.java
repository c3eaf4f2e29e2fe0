/*
 * Background thread that loads the current user's task information for MainUserShopFragment and
 * stores the parsed TaskDetailModel in taskDetail whatever the response code. Only code 100
 * together with a non-empty task stage list is posted as what 1 with the code as argument. In
 * every other case the code itself is posted in the what position.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.merchant.TaskDetailModel;

/**
 * 获取任务信息
 */
class TaskDetailLoadThread extends Thread {
	final MainUserShopFragment fragment;

	TaskDetailLoadThread(MainUserShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		super.run();
		String json = MerchantRequest.getObtainTaskInfo(UserPrefs.getUserId(fragment.getPageContext()));
		int code = JsonParser.getCode(json);
		String msg = MessageUtils.getMessageText(json);
		fragment.taskDetail = ModelParser.parseModel(TaskDetailModel.class, json);
		if (100 == code 
				&& fragment.taskDetail.getTaskstage_list() != null
				&& fragment.taskDetail.getTaskstage_list().size() > 0) {
			MessageUtils.sendMessageWithArg(fragment.getHandler(), 1, code, msg);
		} else {
			MessageUtils.sendMessage(fragment.getHandler(), code, msg);
		}
	}
}
