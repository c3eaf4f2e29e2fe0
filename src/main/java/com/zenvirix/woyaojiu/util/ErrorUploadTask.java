/*
 * Runnable that passes a captured crash message to CrashHandler.postErrorReport. reportErrorAsync
 * runs it on its own thread, and the server's response string is discarded.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;

class ErrorUploadTask implements Runnable {

    final CrashHandler crashHandler;
    final Context context;
    final String message;

    ErrorUploadTask(CrashHandler crashHandler, Context context, String message) {
        this.crashHandler = crashHandler;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        crashHandler.postErrorReport(context, message);
    }
}
