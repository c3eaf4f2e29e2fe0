package com.zenvirix.woyaojiu.util;

import android.content.Context;

import com.zenvirix.woyaojiu.base.data.ClientReporter;

final class ClientIdTask2 implements Runnable {

    final Context context;

    ClientIdTask2(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        //本地保存的clientid
        String clientid = UserPrefs.getPref(context,"clientid");
        ClientReporter.report("", clientid);
    }
}
