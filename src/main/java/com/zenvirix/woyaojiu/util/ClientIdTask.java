/*
 * Runnable that passes a key and a value to ClientReporter.report; bindClientId starts it on a new
 * thread.
 */
package com.zenvirix.woyaojiu.util;

import com.zenvirix.woyaojiu.base.data.ClientReporter;

final class ClientIdTask implements Runnable {

    final String key;

    final String value;

    ClientIdTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ClientReporter.report(key, value);
    }
}
