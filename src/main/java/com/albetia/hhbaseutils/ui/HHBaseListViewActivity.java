package com.albetia.hhbaseutils.ui;

import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.view.refreshlist.HHListPageLoader;

import java.util.List;

/**
 * A paged list page. initPageParams runs first; each page is loaded through getListDataInThread
 * on a worker thread, page 1 on LOADING, the next one when the list is scrolled to its end. A
 * click on an item gives its index in getPageDataList().
 */
public abstract class HHBaseListViewActivity<T> extends HHBaseDataActivity {
    private ListView listView;
    private HHListPageLoader<T> pageLoader;

    /** Makes the adapter over the page's live list (getPageDataList()). */
    protected abstract BaseAdapter createAdapter(List<T> list);

    /** Loads one page (from 1) on a worker thread; null on failure, empty when there is none. */
    protected abstract List<T> getListDataInThread(int pageIndex);

    protected abstract void onItemClicked(int position);

    /** Items per page; 0 loads a single page. */
    protected abstract int getPageSize();

    /** Sets up the page (title, top bar, load-view listeners) before the first load. */
    protected abstract void initPageParams();

    ListView newListView() {
        return new ListView(this);
    }

    @Override
    public boolean initOnCreate() {
        initPageParams();
        // The list is the content, and the pages load into it.
        makeContent();
        return false;
    }

    @Override
    public View initView() {
        listView = newListView();
        pageLoader = new HHListPageLoader<T>(listView, getHandler()) {
            @Override
            protected List<T> loadPage(int page) {
                return getListDataInThread(page);
            }

            @Override
            protected BaseAdapter createAdapter(List<T> list) {
                return HHBaseListViewActivity.this.createAdapter(list);
            }

            @Override
            protected void onItemClicked(int index) {
                HHBaseListViewActivity.this.onItemClicked(index);
            }

            @Override
            protected int getPageSize() {
                return HHBaseListViewActivity.this.getPageSize();
            }

            @Override
            protected void changeLoadState(HHLoadState state) {
                HHBaseListViewActivity.this.changeLoadState(state);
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

    /** Loads from page 1. */
    @Override
    public void onPageLoad() {
        pageLoader.load(1);
    }

    @Override
    public void processHandlerMsg(Message msg) {
        if (msg.what == HHListPageLoader.MSG_PAGE_LOADED) {
            pageLoader.onPageLoaded(msg);
        }
    }

    /** The loaded items, the list the adapter shows. */
    public List<T> getPageDataList() {
        return pageLoader.getDataList();
    }

    public ListView getPageListView() {
        return listView;
    }
}
