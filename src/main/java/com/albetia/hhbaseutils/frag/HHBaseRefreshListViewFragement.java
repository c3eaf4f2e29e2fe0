package com.albetia.hhbaseutils.frag;

import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.view.refreshlist.HHListPageLoader;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;

import java.util.List;

/**
 * A paged pull-to-refresh list fragment, as HHBaseRefreshListViewActivity: initPageParams runs
 * first, pages load through getListDataInThread, a pull reloads from page 1.
 */
public abstract class HHBaseRefreshListViewFragement<T> extends HHBaseDataFragment
        implements HHRefreshListView.OnRefreshListener {
    private HHRefreshListView listView;
    private HHListPageLoader<T> pageLoader;

    protected abstract BaseAdapter createAdapter(List<T> list);

    /** Loads one page (from 1) on a worker thread; null on failure, empty when there is none. */
    protected abstract List<T> getListDataInThread(int pageIndex);

    protected abstract void onItemClicked(int position);

    /** Items per page; 0 loads a single page. */
    protected abstract int getPageSize();

    /** Sets up the page (top bar, load-view listeners, arguments) before the first load. */
    protected abstract void initPageParams();

    @Override
    public boolean initOnCreate() {
        initPageParams();
        // The list is the content, and the pages load into it.
        makeContent();
        return false;
    }

    @Override
    public View initView() {
        listView = new HHRefreshListView(getActivity());
        listView.setOnRefreshListener(this);
        pageLoader = new HHListPageLoader<T>(listView, getHandler()) {
            @Override
            protected List<T> loadPage(int page) {
                return getListDataInThread(page);
            }

            @Override
            protected BaseAdapter createAdapter(List<T> list) {
                return HHBaseRefreshListViewFragement.this.createAdapter(list);
            }

            @Override
            protected void onItemClicked(int index) {
                HHBaseRefreshListViewFragement.this.onItemClicked(index);
            }

            @Override
            protected int getPageSize() {
                return HHBaseRefreshListViewFragement.this.getPageSize();
            }

            @Override
            protected void changeLoadState(HHLoadState state) {
                HHBaseRefreshListViewFragement.this.changeLoadState(state);
            }
        };
        return listView;
    }

    @Override
    public void initValues() {
    }

    @Override
    public void initListeners() {
    }

    /** Loads from page 1; does nothing before the page views exist. */
    @Override
    public void onPageLoad() {
        if (pageLoader != null) {
            pageLoader.load(1);
        }
    }

    /** Reloads from page 1. */
    @Override
    public void onRefresh() {
        onPageLoad();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        if (msg.what == HHListPageLoader.MSG_PAGE_LOADED) {
            pageLoader.onPageLoaded(msg);
        }
    }

    public List<T> getPageDataList() {
        return pageLoader.getDataList();
    }

    public HHRefreshListView getPageListView() {
        return listView;
    }
}
