/*
 * Push SDK callbacks. The client id is saved to preferences and, when a user is logged in, bound
 * to that user. Each pass-through message is parsed into a PushModel and shown by DiaLogActivity.
 */
package com.zenvirix.woyaojiu.utils.getui;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvirix.woyaojiu.ui.user.DiaLogActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 接收个推的clientid和透传消息
 */
public class GetuiIntentService extends GTIntentService {

    /**
     * 保存clientid;已登录时把它绑定到当前用户
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Saved even when logged out, under the same key that ClientIdUnbindTask reads later.
        UserPrefs.putPref(context, "clientid", clientId);
        if (UserPrefs.isLogin(context)) {
            UserPrefs.bindClientId(UserPrefs.getUserId(context), clientId);
        }
    }

    /**
     * 透传消息是{"title","content","type"}的JSON,用对话框界面显示
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        if (payload == null) {
            return;
        }
        PushModel model = new PushModel();
        try {
            // The bytes are decoded as UTF-8. optString gives an empty string for a missing key,
            // so partial JSON still builds a model.
            JSONObject object = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            model.setTitle(object.optString("title"));
            model.setContent(object.optString("content"));
            model.setType(object.optString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(context, DiaLogActivity.class);
        intent.putExtra("model", model);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
