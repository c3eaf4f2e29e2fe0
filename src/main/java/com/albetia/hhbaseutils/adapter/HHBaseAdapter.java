/*
 * Keeps the list by reference, so changes made through getList show after the subclass calls
 * notifyDataSetChanged.
 */
package com.albetia.hhbaseutils.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 持有数据集合和上下文的基础适配器，子类只需实现getView
 */
public abstract class HHBaseAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    public HHBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected Context getContext() {
        return context;
    }

    protected List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when items move.
        return position;
    }
}
