// Stand-in for the Getui push SDK's receiving service (com.igexin.sdk.GTIntentService), which no
// registry serves: the base of the app's service that gets the client id and the pushed messages.
// The SDK calls these methods; with no push server nothing calls them but a test.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
