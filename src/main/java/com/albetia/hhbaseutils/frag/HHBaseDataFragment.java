package com.albetia.hhbaseutils.frag;

import android.view.View;

import com.albetia.hhbaseutils.manager.HHLoadViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;

/**
 * A fragment page that loads its data, in the order of HHBaseDataActivity: initOnCreate, initView,
 * initValues, initListeners, then LOADING (which calls onPageLoad) unless initOnCreate returned
 * true.
 */
public abstract class HHBaseDataFragment extends HHBaseFragment {
    private HHLoadViewManager loadViewManager;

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
