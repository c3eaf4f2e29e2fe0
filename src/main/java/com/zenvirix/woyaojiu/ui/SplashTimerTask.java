/*
 * Runs once after the splash delay. It calls onSplashFinished on the Timer thread, then cancels
 * the activity's timer and clears it, so the task does not repeat.
 */
package com.zenvirix.woyaojiu.ui;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final BaseSplashActivity activity;

    SplashTimerTask(BaseSplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onSplashFinished();
        // 取消启动页计时器
        activity.splashTimer.cancel();
        activity.splashTimer = null;
    }
}
