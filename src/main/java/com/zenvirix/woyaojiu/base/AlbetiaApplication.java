/*
 * Application subclass that installs MultiDex, initialises the crash handler, sets the title-bar
 * defaults, starts the Getui push SDK and installs the Weibo SDK. It also keeps a static reference
 * to itself, which getAppContext uses.
 */
package com.zenvirix.woyaojiu.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;

import com.albetia.hhbaseutils.topbar.TopViewConfig;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.model.HHLoadViewInfo;
import com.albetia.hhbaseutils.ui.BaseApplication;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.CrashHandler;
import com.zenvirix.woyaojiu.utils.getui.GetuiIntentService;
import com.zenvirix.woyaojiu.utils.getui.GetuiPushService;
import com.igexin.sdk.PushManager;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.util.Map;

public class AlbetiaApplication extends BaseApplication {
    /**
     * Assigned in onCreate after the push SDK setup, so it stays null until that point.
     */
    private static AlbetiaApplication instance;


    /**
     * Valid only after onCreate has assigned instance; calling it earlier dereferences null.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(getApplicationContext(), R.color.app_base_bg);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs after super.attachBaseContext, because the base context must be
        // attached before the secondary dex files can be loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The crash handler is initialised before any other start-up step in onCreate.
        CrashHandler.getInstance().init(this);
        TopViewConfig.defaultInfo.titleSize = 18;//标题大小
        TopViewConfig.defaultInfo.titleTextColor = ContextCompat.getColor(getApplicationContext(), R.color.white_ffffff);//标题的颜色
        TopViewConfig.defaultInfo.backLeftDrawable = R.mipmap.arrow_white_left;//返回按钮的箭头
        // TopViewConfig.defaultInfo is a static default, so these values apply to any code that
        // reads it after this point.
        TopViewConfig.defaultInfo.topLineHeight = 0;
        // SDK初始化
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
        // SDK服务,调用 registerPushIntentService 完成接口注册
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
        instance = this;

        // 初始化微博 SDK
        WbSdk.install(this,new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,"
                        +"statuses_to_me_read,follow_app_official_microblog,"
                        +"invitation_write"));

    }

    @Override
    protected Map<HHLoadState, HHLoadViewInfo> createLoadViewInfos() {
        // No load-state view map is supplied; this returns null.
        return null;
    }
}
