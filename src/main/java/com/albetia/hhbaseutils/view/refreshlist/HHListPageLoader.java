package com.albetia.hhbaseutils.view.refreshlist;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.albetia.hhbaseutils.R;
import com.albetia.hhbaseutils.model.HHLoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * The paging of the list pages. Each page (from 1) is loaded on a worker thread; the result comes
 * back through the page handler as MSG_PAGE_LOADED and is handed to onPageLoaded. Page 1 replaces
 * the list (null: FAILED, empty: NODATA), later pages are appended. A full page shows the footer,
 * and the next page loads when the list stops scrolling at its end.
 */
public abstract class HHListPageLoader<T> implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    public static final int MSG_PAGE_LOADED = 0x48480001;

    private final ListView listView;
    private final Handler handler;
    private final List<T> dataList = new ArrayList<>();
    private final View footerView;
    private BaseAdapter adapter;
    private boolean footerShown;
    private boolean hasMore;
    private int pageIndex;
    private int requestedPage;

    public HHListPageLoader(ListView listView, Handler handler) {
        this.listView = listView;
        this.handler = handler;
        footerView = View.inflate(listView.getContext(), R.layout.hh_list_footer, null);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    /** Loads one page; runs on a worker thread. Returns null on failure. */
    protected abstract List<T> loadPage(int page);

    protected abstract BaseAdapter createAdapter(List<T> list);

    protected abstract void onItemClicked(int index);

    /** Items per page; 0 means a single page. */
    protected abstract int getPageSize();

    protected abstract void changeLoadState(HHLoadState state);

    /** The loaded items, the same list the adapter shows. */
    public List<T> getDataList() {
        return dataList;
    }

    public void load(final int page) {
        requestedPage = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<T> list = loadPage(page);
                handler.sendMessage(handler.obtainMessage(MSG_PAGE_LOADED, page, 0, list));
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    public void onPageLoaded(Message msg) {
        int page = msg.arg1;
        if (page != requestedPage) {
            return;
        }
        requestedPage = 0;
        List<T> list = (List<T>) msg.obj;
        if (listView instanceof HHRefreshListView) {
            ((HHRefreshListView) listView).onRefreshComplete();
        }
        if (page == 1) {
            if (list == null) {
                changeLoadState(HHLoadState.FAILED);
                return;
            }
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
            pageIndex = page;
            hasMore = getPageSize() > 0 && list.size() >= getPageSize();
        }
        if (hasMore && !footerShown) {
            listView.addFooterView(footerView, null, false);
        } else if (!hasMore && footerShown) {
            listView.removeFooterView(footerView);
        }
        footerShown = hasMore;
        if (adapter == null) {
            adapter = createAdapter(dataList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (page == 1) {
            changeLoadState(dataList.isEmpty() ? HHLoadState.NODATA : HHLoadState.SUCCESS);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && hasMore && requestedPage == 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            load(pageIndex + 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - listView.getHeaderViewsCount();
        if (index >= 0 && index < dataList.size()) {
            onItemClicked(index);
        }
    }
}
