/*
 * Shows a list of HHShareItemInfo entries as share cells, taking each entry's icon and title
 * resources. shareCell builds a vertical icon-over-text LinearLayout when the list view has no
 * recycled cell. When it hands one back, shareCell only rebinds the two children of that layout.
 * HHShareAdapter calls the same static method for its fixed cells, so a layout change here changes
 * both panels.
 */
package com.albetia.hhbaseutils.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.model.HHShareItemInfo;

import java.util.List;

/**
 * 分享面板条目适配器：每格显示条目的图标和名称，位置即集合下标
 */
public class HHShareExAdapter extends BaseAdapter {
    private final Context context;
    private final List<HHShareItemInfo> list;

    public HHShareExAdapter(Context context, List<HHShareItemInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells instead of failing; getItem and getView still need a
        // non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public HHShareItemInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HHShareItemInfo info = getItem(position);
        return shareCell(context, convertView, info.getIcon(), info.getTitle());
    }

    /**
     * 创建或复用一格：上面图标，下面名称
     */
    static View shareCell(Context context, View convertView, int iconRes, int titleRes) {
        LinearLayout cell;
        // Any LinearLayout is taken as a cell from an earlier call, and the rebinding below relies
        // on child 0 being the ImageView and child 1 the TextView.
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            // Sizes are dp scaled to pixels: at density 2.0 the padding is 20 px and the icon 96
            // px square.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(context);
            int size = (int) (48 * density);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(0xff333333);
            title.setGravity(Gravity.CENTER);
            // Half the cell padding separates the title from the icon, for example 10 px at
            // density 2.0.
            title.setPadding(0, padding / 2, 0, 0);
            cell.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ImageView) cell.getChildAt(0)).setImageResource(iconRes);
        ((TextView) cell.getChildAt(1)).setText(titleRes);
        // New and reused cells both had their icon and title set just above, so a recycled cell
        // never keeps an earlier position's content.
        return cell;
    }
}
