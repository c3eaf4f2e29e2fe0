/*
 * Runnable that calls an InitTask's callback with a null argument, and does nothing when no
 * callback is set.
 */
package com.zenvirix.woyaojiu.util;

class CallbackTask implements Runnable {


    final InitTask task;

    CallbackTask(InitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.callback != null)
            this.task.callback.callBack(null);
    }
}
