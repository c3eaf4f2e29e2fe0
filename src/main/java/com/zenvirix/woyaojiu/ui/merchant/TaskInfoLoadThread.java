/*
 * Loads one task's details on a background thread, using the task_id extra from the launching
 * intent and the stored user id. On code 100 the parsed TaskInfoModel replaces activity.taskInfo.
 * Message what 0, with the code and server text, follows in every case, so the handler hears about
 * failures too.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.TaskInfoModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class TaskInfoLoadThread extends Thread {

    final TaskInfoActivity activity;

    TaskInfoLoadThread(TaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        String taskId = activity.getIntent().getStringExtra("task_id");
        String userId = UserPrefs.getUserId(activity.getPageContext());
        String result = MerchantRequest.getTaskInfo(taskId, userId);
        int code = JsonParser.getCode(result);
        if (100 == code) {
            activity.taskInfo = ModelParser.parseModel(TaskInfoModel.class, result);
        }
        MessageUtils.sendMessageWithArg(activity.getHandler(), 0, code, MessageUtils.getMessageText(result));
    }
}
