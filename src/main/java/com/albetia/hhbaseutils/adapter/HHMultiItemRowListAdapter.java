/*
 * Wraps an item adapter so that each list row is a horizontal LinearLayout of itemsPerRow
 * equal-width FrameLayout cells, with one inner item view per cell. A DataSetObserver registered
 * in the constructor passes the inner adapter's changes on, so callers notify only the inner
 * adapter. getView maps the row position to item positions and reuses the row and the inner item
 * views. It also sets click and long-click handling on every cell at each bind.
 */
package com.albetia.hhbaseutils.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 把一个条目适配器包装成每行显示多个条目的列表适配器。
 * getCount返回行数；点击监听收到的是条目在内部适配器中的位置。
 */
public class HHMultiItemRowListAdapter extends BaseAdapter {
    private final Context context;
    private final BaseAdapter adapter;
    private final int itemsPerRow;
    private final int spacing;
    private final AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    /**
     * @param adapter           条目适配器
     * @param itemsPerRow       每行条目数
     * @param spacing           条目之间的水平间距(px)
     * @param itemClickListener 条目点击监听
     */
    public HHMultiItemRowListAdapter(Context context, BaseAdapter adapter, int itemsPerRow, int spacing,
                                     AdapterView.OnItemClickListener itemClickListener) {
        this.context = context;
        this.adapter = adapter;
        // Clamped to at least 1 so the row count below never divides by zero.
        this.itemsPerRow = Math.max(1, itemsPerRow);
        this.spacing = spacing;
        this.itemClickListener = itemClickListener;
        // 内部适配器刷新时行列表一起刷新
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Notifying this adapter's own observers makes the hosting list ask getCount again
                // and rebuild its rows.
                HHMultiItemRowListAdapter.super.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                HHMultiItemRowListAdapter.super.notifyDataSetInvalidated();
            }
        });
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up: 7 items at 3 per row give (7 + 2) / 3 = 3 rows.
        return (adapter.getCount() + itemsPerRow - 1) / itemsPerRow;
    }

    @Override
    public Object getItem(int position) {
        // A row has no single data object; the row index is returned as both item and id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LinearLayout row;
        // A recycled row is reused only when it has the same cell count; otherwise a fresh row is
        // built.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == itemsPerRow) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < itemsPerRow; i++) {
                // Width 0 with weight 1 gives each cell an equal share of the width left after
                // margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                if (i > 0) {
                    // Every cell but the first gets the spacing, so a row has itemsPerRow - 1
                    // gaps.
                    params.leftMargin = spacing;
                }
                row.addView(new FrameLayout(context), params);
            }
        }
        int count = adapter.getCount();
        for (int i = 0; i < itemsPerRow; i++) {
            FrameLayout cell = (FrameLayout) row.getChildAt(i);
            // With 7 items and 3 per row, row 2 covers positions 6, 7 and 8, and only 6 exists.
            final int itemPosition = position * itemsPerRow + i;
            if (itemPosition >= count) {
                // 最后一行不满时空位占位但不显示
                cell.setVisibility(View.INVISIBLE);
                // Handlers are removed so an empty reused cell cannot report a tap for a missing
                // position.
                cell.setOnClickListener(null);
                cell.setOnLongClickListener(null);
                cell.setClickable(false);
                cell.setLongClickable(false);
                continue;
            }
            cell.setVisibility(View.VISIBLE);
            // The cell's current child goes in as convertView so the inner adapter can rebind it.
            View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
            View item = adapter.getView(itemPosition, old, cell);
            // Content is replaced only when the inner adapter returned a different view.
            if (item != old) {
                cell.removeAllViews();
                cell.addView(item);
            }
            // Position and id are captured per bind, so each new listener reports the item this
            // cell now shows.
            final long itemId = adapter.getItemId(itemPosition);
            // Listeners get the outer list as their AdapterView, or null when the parent is
            // another ViewGroup.
            final AdapterView<?> adapterView = parent instanceof AdapterView ? (AdapterView<?>) parent : null;
            if (itemClickListener != null) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(adapterView, v, itemPosition, itemId);
                    }
                });
            } else {
                // setOnClickListener marks a view clickable even for null, so clickability is
                // reset explicitly right after.
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
            if (itemLongClickListener != null) {
                cell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return itemLongClickListener.onItemLongClick(adapterView, v, itemPosition, itemId);
                    }
                });
            } else {
                // As with clicks, setting a null long-click listener still makes the cell
                // long-clickable, so that flag is cleared too.
                cell.setOnLongClickListener(null);
                cell.setLongClickable(false);
            }
        }
        return row;
    }
}
