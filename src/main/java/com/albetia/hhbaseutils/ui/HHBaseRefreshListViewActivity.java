package com.albetia.hhbaseutils.ui;

import android.widget.ListView;

import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;

/**
 * A paged list page whose list is pulled down to reload from page 1.
 */
public abstract class HHBaseRefreshListViewActivity<T> extends HHBaseListViewActivity<T>
        implements HHRefreshListView.OnRefreshListener {

    @Override
    ListView newListView() {
        HHRefreshListView listView = new HHRefreshListView(this);
        listView.setOnRefreshListener(this);
        return listView;
    }

    @Override
    public HHRefreshListView getPageListView() {
        return (HHRefreshListView) super.getPageListView();
    }

    /** Reloads from page 1. */
    @Override
    public void onRefresh() {
        onPageLoad();
    }
}
