/*
 * A lazily created singleton whose only job is to start a VerifyCodeTimer on a text view, ticking
 * once per second.
 */
package com.zenvirix.woyaojiu.util;

import android.content.Context;
import android.widget.TextView;

/**
 * 验证码发送成功后,让获取验证码按钮倒计时
 */
final class ButtonStateUpdater {
    private static ButtonStateUpdater instance;

    private ButtonStateUpdater() {
    }

    static synchronized ButtonStateUpdater getInstance() {
        if (instance == null) {
            instance = new ButtonStateUpdater();
        }
        return instance;
    }

    /**
     * @param seconds 倒计时的秒数(RequestLauncher传的是120)
     */
    void updateState(TextView textView, int seconds, Context context) {
        // Seconds become milliseconds as a long: 120 gives a total of 120000 ms with a 1000 ms
        // interval.
        new VerifyCodeTimer(this, seconds * 1000L, 1000, textView, context).start();
    }
}
