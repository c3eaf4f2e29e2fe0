/*
 * Builds the fragment's page in the first onCreateView. Later calls return the same root after
 * detaching it from its old parent, so initView and the other setup methods run once per fragment
 * instance. createPage is the step subclasses override to change when content is made. Messages
 * sent to the page handler reach processHandlerMsg on the main thread until onDestroy clears the
 * queue. checkPermissions requests only the permissions not yet granted, and
 * onRequestPermissionsResult shows the saved explanation as a toast if any of them is denied.
 */
package com.albetia.hhbaseutils.frag;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.albetia.hhbaseutils.R;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A page as a fragment: the top layout holding a top bar without back view, above a container
 * holding the content that initView() makes. The page is built once, in the first
 * onCreateView: initView, initValues, initListeners. The page handler runs processHandlerMsg on
 * the main thread.
 */
public abstract class HHBaseFragment extends Fragment {
    /**
     * Ties onRequestPermissionsResult to checkPermissions; results arriving with any other request
     * code are ignored here.
     */
    private static final int PERMISSION_REQUEST = 7102;

    /**
     * Bound to the main looper, so processHandlerMsg runs on the UI thread even for messages sent
     * from worker threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            processHandlerMsg(msg);
        }
    };
    private View rootView;
    private LinearLayout topLayout;
    private FrameLayout containerLayout;
    private DefaultTopViewManager topViewManager;
    /**
     * Set by the last checkPermissions call that found missing permissions; a later such call
     * overwrites it before its own result arrives.
     */
    private String permissionExplanation;

    public abstract View initView();

    public abstract void initValues();

    public abstract void initListeners();

    public abstract void processHandlerMsg(Message msg);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the kept root avoids rebuilding the page; it must first leave its old parent,
        // since a view can have only one parent.
        if (rootView != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.hh_base_page, container, false);
        topLayout = rootView.findViewById(R.id.tv_content);
        containerLayout = rootView.findViewById(R.id.hh_base_container);
        // Passing false hides the back view, so a fragment page has no back click that would
        // finish the host activity.
        topViewManager = new DefaultTopViewManager(getActivity(), false);
        topLayout.addView(topViewManager.getTopView());
        // Runs only after the top bar and container exist, because createPage and its overrides
        // add content into the container.
        createPage();
        return rootView;
    }

    /**
     * HHBaseDataFragment overrides this to delay making the content until its first SUCCESS state.
     */
    void createPage() {
        addPageContent(initView());
        initValues();
        initListeners();
    }

    void addPageContent(View content) {
        // A null initView result leaves the container empty instead of failing.
        if (content != null) {
            containerLayout.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onDestroy() {
        // Clearing queued messages and callbacks keeps processHandlerMsg from running after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The host activity. */
    public Context getPageContext() {
        return getActivity();
    }

    public LinearLayout getBaseTopLayout() {
        return topLayout;
    }

    public FrameLayout getBaseContainerLayout() {
        return containerLayout;
    }

    public DefaultTopViewManager getTopManager() {
        return topViewManager;
    }

    public void setPageTitle(int titleRes) {
        // Needs onCreateView to have run first; before that topViewManager is null.
        topViewManager.getTitleTextView().setText(titleRes);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        // The cast is unchecked, so a wrong T fails with a ClassCastException where the caller
        // assigns the result.
        return (T) parent.findViewById(id);
    }

    public Handler getHandler() {
        return handler;
    }

    public void sendHandlerMessage(Message msg) {
        handler.sendMessage(msg);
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
            // Checks against the host activity, so the fragment must be attached when this is
            // called.
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        permissionExplanation = explanation;
        // The fragment's own requestPermissions sends the result back to this fragment's
        // onRequestPermissionsResult with the same code.
        requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        // One denied permission is enough for the toast; an empty result array, as when the
        // request is cancelled, shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), permissionExplanation, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
