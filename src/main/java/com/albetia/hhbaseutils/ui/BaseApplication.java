package com.albetia.hhbaseutils.ui;

import android.app.Application;
import android.graphics.Color;

import com.albetia.hhbaseutils.manager.HHLoadViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.model.HHLoadViewInfo;
import com.albetia.hhbaseutils.topbar.TopViewConfig;

import java.util.Map;

/**
 * The application base: at start it takes the top-bar colour and the load-state view defaults
 * from the subclass.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TopViewConfig.defaultInfo.backgroundColor = getTitleBarColor();
        HHLoadViewManager.defaultInfos = createLoadViewInfos();
    }

    /** Background colour of the pages' top bars. */
    protected int getTitleBarColor() {
        return Color.WHITE;
    }

    /** Image and text of the load-state views per state; null keeps the built-in ones. */
    protected Map<HHLoadState, HHLoadViewInfo> createLoadViewInfos() {
        return null;
    }
}
