// Stand-in for the Getui push SDK entry (com.igexin.sdk.PushManager), which no registry serves.
// initialize starts the app's push service. There is no push server behind it, so the registered
// intent service is never given a client id or a message (a test hands one to its
// onReceiveClientId / onReceiveMessageData itself).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        // Nothing to deliver to it without a push server.
    }
}
