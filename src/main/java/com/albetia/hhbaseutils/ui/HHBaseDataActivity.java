package com.albetia.hhbaseutils.ui;

import android.view.View;

import com.albetia.hhbaseutils.manager.HHLoadViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;

/**
 * A page that loads its data: initOnCreate runs first (the top bar exists), then initView,
 * initValues and initListeners; unless initOnCreate returned true (it set the state itself), the
 * page then goes to LOADING, which calls onPageLoad(). The content shows in the SUCCESS state.
 */
public abstract class HHBaseDataActivity extends HHBaseActivity {
    private HHLoadViewManager loadViewManager;

    /** @return true if the page set its load state itself and needs no load */
    public abstract boolean initOnCreate();

    /** Starts loading the page data (normally on a worker thread). */
    public abstract void onPageLoad();

    @Override
    void createPage() {
        loadViewManager = new HHLoadViewManager(getBaseContainerLayout(), new Runnable() {
            @Override
            public void run() {
                changeLoadState(HHLoadState.LOADING);
            }
        });
        boolean stateSet = initOnCreate();
        View content = initView();
        addPageContent(content);
        loadViewManager.setContentView(content);
        initValues();
        initListeners();
        if (!stateSet) {
            changeLoadState(HHLoadState.LOADING);
        }
    }

    /** Shows the view of the state; LOADING also (re)starts onPageLoad(). */
    public void changeLoadState(HHLoadState state) {
        loadViewManager.showState(state);
        if (state == HHLoadState.LOADING) {
            onPageLoad();
        }
    }

    public HHLoadViewManager getLoadViewManager() {
        return loadViewManager;
    }
}
