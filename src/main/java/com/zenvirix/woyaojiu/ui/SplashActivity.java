/*
 * 闪屏界面：以全屏、无标题方式显示启动图 3 秒，并启用偏好中保存的本地图片，之后打开 MainActivity 并关闭自身。在调用基类 initValues 之前，它会先启动
 * SplashImageLoadTask 线程。如果启动 intent 带有 "error"，会把它交给 CrashHandler 异步上报。
 */
package com.zenvirix.woyaojiu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.CrashHandler;

/**
 * 闪屏界面
 */
public class SplashActivity extends BaseSplashActivity {

    private void loadSplashImage() {
        new Thread(new SplashImageLoadTask(this)).start();
    }

    @Override
    public void initValues() {
        // 清空基类顶部布局，使闪屏没有标题栏。
        getBaseTopLayout().removeAllViews();
        loadSplashImage();
        // 基类在这里创建目录、设置图片，并启动计时器。
        super.initValues();
        // 启动时携带的错误信息
        String error = getIntent().getStringExtra("error");
        if (!TextUtils.isEmpty(error)) {
            CrashHandler.getInstance().reportErrorAsync(getPageContext(), error);
        }
    }

    @Override
    protected void onSplashFinished() {
        Intent intent = new Intent(getPageContext(), MainActivity.class);
        startActivity(intent);
        // 结束自身，从主界面按返回时不会回到闪屏。
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature 必须在设置内容视图之前调用，所以放在 super.onCreate 之前。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getSplashDrawableId() {
        return R.drawable.welcome_img;
    }

    @Override
    protected int getSplashDuration() {
        return 3000;
    }

    @Override
    protected boolean isLocalSplashEnabled() {
        return true;
    }
}
