/*
 * Background job that reads the push client id saved in preferences and reports it through
 * ClientReporter with an empty first argument.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;

import com.zenvirix.woyaojiu.base.data.ClientReporter;

final class ClientIdUnbindTask implements Runnable {

    final Context context;

    ClientIdUnbindTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        //本地保存的clientid
        String clientid = UserPrefs.getPref(context,"clientid");
        ClientReporter.report("", clientid);
    }
}
