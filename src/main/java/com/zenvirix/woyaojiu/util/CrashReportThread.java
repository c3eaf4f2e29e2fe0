/*
 * Shows the crash hint toast from a fresh thread, returning early when the crash handler has no
 * context.
 */
package com.zenvirix.woyaojiu.util;

import android.os.Looper;
import android.widget.Toast;

import com.zenvirix.woyaojiu.R;

/**
 * 程序崩溃且不重启时,在退出前提示用户
 */
final class CrashReportThread extends Thread {
    final CrashHandler crashHandler;

    CrashReportThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        if (crashHandler.context == null) {
            return;
        }
        // Toast needs a Looper on its thread, and loop() then blocks this thread so the toast can
        // be shown.
        Looper.prepare();
        Toast.makeText(crashHandler.context, R.string.missing_crash_hint, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
