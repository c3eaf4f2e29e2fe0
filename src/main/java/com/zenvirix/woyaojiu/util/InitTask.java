/*
 * Background job that reads the saved clientid preference and passes it, with an empty first
 * argument, to ClientReporter.report. It then clears the stored user info. Only when a Handler was
 * given does it post a CallbackTask, so the callback runs on that handler's thread.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.os.Handler;

import com.zenvirix.woyaojiu.base.data.ClientReporter;
import com.zenvirix.woyaojiu.imp.BaseCallBack;

final class InitTask implements Runnable {

    final Context context;
    final BaseCallBack callback;
    final Handler handler;

    InitTask(Context context,Handler handler,BaseCallBack baseCallBack) {
        this.context = context;
        this.handler = handler;
        this.callback = baseCallBack;
    }


    @Override
    public void run() {
        //本地保存的clientid
        String clientid = UserPrefs.getPref(context,"clientid");
        ClientReporter.report("", clientid);
        UserPrefs.clearUserInfo(context);

        if (this.handler != null)
            this.handler.post(new CallbackTask(this));
    }
}
