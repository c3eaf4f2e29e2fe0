package com.albetia.hhbaseutils.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.albetia.hhbaseutils.R;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A page: the top layout holding the default top bar, above a container holding the content that
 * initView() makes. onCreate runs initView, initValues and initListeners in that order. The page
 * handler runs processHandlerMsg on the main thread for messages that worker threads send.
 */
public abstract class HHBaseActivity extends HHActivity {
    private static final int PERMISSION_REQUEST = 7101;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            processHandlerMsg(msg);
        }
    };
    private LinearLayout topLayout;
    private FrameLayout containerLayout;
    private DefaultTopViewManager topViewManager;
    private boolean destroyed;
    private String permissionExplanation;

    /** Makes the page content, which is put into the container. */
    public abstract View initView();

    public abstract void initValues();

    public abstract void initListeners();

    /** Handles a message sent to the page handler, on the main thread. */
    public abstract void processHandlerMsg(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_base_page);
        topLayout = findViewById(R.id.tv_content);
        containerLayout = findViewById(R.id.hh_base_container);
        topViewManager = new DefaultTopViewManager(this, true);
        topLayout.addView(topViewManager.getTopView());
        createPage();
    }

    void createPage() {
        addPageContent(initView());
        initValues();
        initListeners();
    }

    void addPageContent(View content) {
        if (content != null) {
            containerLayout.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Context getPageContext() {
        return this;
    }

    public boolean isPageAlive() {
        return !destroyed;
    }

    /** The layout above the content that holds the top bar; pages may clear it or add to it. */
    public LinearLayout getBaseTopLayout() {
        return topLayout;
    }

    /** The container of the page content (and of the load-state views). */
    public FrameLayout getBaseContainerLayout() {
        return containerLayout;
    }

    public DefaultTopViewManager getTopManager() {
        return topViewManager;
    }

    public void setPageTitle(int titleRes) {
        topViewManager.getTitleTextView().setText(titleRes);
    }

    public void setPageTitle(String title) {
        topViewManager.getTitleTextView().setText(title);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public Handler getHandler() {
        return handler;
    }

    public Message obtainHandlerMessage() {
        return handler.obtainMessage();
    }

    public void sendHandlerMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendEmptyHandlerMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * Requests the permissions that are not granted yet.
     *
     * @param explanation shown when the user denies them
     * @return true if some were missing (the request is now shown), false if all are granted
     */
    public boolean checkPermissions(String[] permissions, String explanation) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        permissionExplanation = explanation;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, permissionExplanation, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
