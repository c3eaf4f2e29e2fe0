// Stand-in for the Getui push SDK's push service (com.igexin.sdk.PushService), which no registry
// serves: the service the app's own push service extends. It binds nothing and keeps no connection.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
