package com.albetia.hhbaseutils.ui;

import android.view.View;

import com.albetia.hhbaseutils.manager.HHLoadViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;

/**
 * A page that loads its data: initOnCreate runs first (the top bar exists); unless it returned
 * true (it set the state itself), the page then goes to LOADING, which calls onPageLoad(). The
 * content (initView, initValues, initListeners) is made at the first SUCCESS and shows in it.
 */
public abstract class HHBaseDataActivity extends HHBaseActivity {
    private HHLoadViewManager loadViewManager;
    private boolean contentMade;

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
        if (!initOnCreate()) {
            changeLoadState(HHLoadState.LOADING);
        }
    }

    /**
     * Makes the page content (initView, initValues, initListeners) once. A data page makes it at
     * its first SUCCESS, so that the content's views are bound to loaded data.
     */
    void makeContent() {
        if (contentMade) {
            return;
        }
        contentMade = true;
        View content = initView();
        addPageContent(content);
        loadViewManager.setContentView(content);
        initValues();
        initListeners();
    }

    /** Shows the view of the state; LOADING also (re)starts onPageLoad(). */
    public void changeLoadState(HHLoadState state) {
        if (state == HHLoadState.SUCCESS) {
            makeContent();
        }
        loadViewManager.showState(state);
        if (state == HHLoadState.LOADING) {
            onPageLoad();
        }
    }

    public HHLoadViewManager getLoadViewManager() {
        return loadViewManager;
    }
}
