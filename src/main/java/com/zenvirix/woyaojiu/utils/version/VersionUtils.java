/*
 * Checks the server for a newer app build and hands the update details to updateApp when one
 * exists. updateNewVersion stores the context and activity, requests the version data on a worker
 * thread, compares the server's version number with the installed version code, and posts the
 * outcome to a handler. The handler dismisses any progress dialog, then shows a toast or builds
 * the update request passed to updateApp. versionModel, mcontext and mactivity are shared state
 * written by updateNewVersion and read by the handler and updateApp, so updateApp depends on an
 * earlier check.
 */
package com.zenvirix.woyaojiu.utils.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.albetia.hhbaseutils.AppInfoUtils;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.BaseDataManager;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.vector.update_app.d_2;
import com.vector.update_app.f;
import com.vector.update_app.g;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查并更新应用版本
 */
public class VersionUtils {
    /**
     * Created on the first getInstence call and reused afterwards, so the context, activity and
     * parsed model from the last check persist between calls.
     */
    private static VersionUtils mVersionUtils;

    private Activity mactivity;
    private Context mcontext;
    private CheckVersionModel versionModel;

    private static final int MSG_WHAT_NONE = 0, MSG_WHAT_HAVE_UP = 1;

    private static final int ERROR_MESSAGE = 10;

    public static VersionUtils getInstence() {
        if (mVersionUtils == null) {
            mVersionUtils = new VersionUtils();
        }
        return mVersionUtils;
    }

    public String getVersionName(Context ctx) {
        return AppInfoUtils.getVersionName(ctx);
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs this
     * singleton. Every message sent from the worker thread is handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ToastUtil.getInstance().dismissProgressDialog();
            switch (msg.what) {
                case MSG_WHAT_NONE:
                    ToastUtil.getInstance().showToast(mcontext, R.string.have_no_up);
                    break;
                case MSG_WHAT_HAVE_UP:
                    d_2 updateApp = new d_2();
                    updateApp.setApkFileUrl(versionModel.getItunes_url());
                    // A must-update value of exactly "1" marks the update as constrained; any
                    // other value, including an empty one, leaves it unconstrained.
                    updateApp.setConstraint("1".equals(versionModel.getIs_must_update()));
                    updateApp.setOnlyWifi(false);
                    updateApp.setUpdate("Yes");
                    updateApp.setNewVersion(versionModel.getVersion_name());
                    updateApp.setUpdateLog(versionModel.getUpdate_content());
                    updateApp(updateApp);
                    break;
                case ERROR_MESSAGE:
                    // 无网络
                    if (msg.arg1 != -1) {
                        ToastUtil.getInstance().showToast(mcontext, (String) msg.obj);
                    } else {
                        ToastUtil.getInstance().showToast(mcontext, R.string.no_internet);
                    }
                    break;
            }
        }
    };

    /**
     * Returns the response text directly, and its only caller here is the worker thread started by
     * updateNewVersion, so the request is not made on the handler's thread.
     */
    private String checkVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "1");
        return BaseDataManager.request("app.system/checksoftversion", map);
    }

    public void updateApp(d_2 updateApp) {
        f.a_2 builder = new f.a_2();
        builder.a(mactivity);
        builder.b();
        builder.b(false);
        builder.b();
        builder.a(new com.vector.update_app.b.a_2() {
            @Override
            public void onException(Exception e) {
                e.printStackTrace();
            }
        });
        builder.c(versionModel.getItunes_url());
        builder.a(true);
        builder.a(mcontext.getResources().getColor(R.color.main_color));
        builder.a(new UpdateAppHttpUtil());
        builder.a().a("", new g(), updateApp);
    }

    /**
     * 此方法用来更新当前最新的版本信息
     *
     * @param isShow 是否显示已经是最新版本
     */
    public void updateNewVersion(Context mcontext, Activity activity, final boolean isShow) {
        this.mcontext = mcontext;
        this.mactivity = activity;
        if (isShow) {
            ToastUtil.getInstance().showProgressDialog(this.mcontext, R.string.is_check_new_version, false);
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                String string = checkVersion();
                int code = JsonParser.getCode(string);
                Message msg = new Message();
                msg.obj = MessageUtils.getMessageText(string);
                msg.arg1 = code;
                // 成功
                if (100 == code) {
                    versionModel = CheckVersionModel.parseJson(string);
                    if (!TextUtils.isEmpty(versionModel.getVersion_num())) {
                        int currentCode = AppInfoUtils.getVersionCode(mcontext, null);
                        // The server number is compared as an integer with the installed version
                        // code. With installed 12 and server "13", 13 > 12 gives an update
                        // message, while "12" counts as no update.
                        int newCode = Integer.valueOf(versionModel.getVersion_num());
                        LogUtil.log("Tmx", "newCode==" + newCode);
                        // An available update is always posted, even when isShow is false; the
                        // no-update and error outcomes reach the handler only when isShow is true.
                        if (newCode > currentCode) {
                            msg.what = MSG_WHAT_HAVE_UP;
                            handler.sendMessage(msg);
                        } else {
                            if (isShow) {
                                msg.what = MSG_WHAT_NONE;
                                handler.sendMessage(msg);
                            }
                        }

                    } else if (isShow) {
                        msg.what = MSG_WHAT_NONE;
                        handler.sendMessage(msg);
                    }
                } else {
                    if (isShow) {
                        msg.what = ERROR_MESSAGE;
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }
}
