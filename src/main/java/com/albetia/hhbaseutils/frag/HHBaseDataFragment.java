package com.albetia.hhbaseutils.frag;

import android.view.View;

import com.albetia.hhbaseutils.manager.HHLoadViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;

/**
 * A fragment page that loads its data, as HHBaseDataActivity does: initOnCreate, then LOADING
 * (which calls onPageLoad) unless initOnCreate returned true; the content is made at the first
 * SUCCESS.
 */
public abstract class HHBaseDataFragment extends HHBaseFragment {
    private HHLoadViewManager loadViewManager;
    private boolean contentMade;

    /** @return true if the page set its load state itself and needs no load */
    public abstract boolean initOnCreate();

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
