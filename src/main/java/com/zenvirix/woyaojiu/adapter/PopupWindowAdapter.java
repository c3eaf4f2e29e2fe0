/*
 * Lists filter conditions by name for a popup menu, and can put an icon on the left of each row.
 */
package com.zenvirix.woyaojiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.FilterCondition;

import java.util.List;

public class PopupWindowAdapter extends HHBaseAdapter<FilterCondition> {

    private int[] icons;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), 2131493021, null);
            holder.textView = ViewUtil.findView(convertView, R.id.menu_popu_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Without icons the rows show text only; with them, icons[position] is read, so the array
        // needs at least as many entries as the list.
        if(this.icons != null) {
            int icon = icons[position];
            // Only the left drawable is set; top, right and bottom are cleared.
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

        }
        holder.textView.setText(getList().get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }

    public PopupWindowAdapter(Context context, List<? extends FilterCondition> list) {
        super(context, (List<FilterCondition>) list);
    }
    public PopupWindowAdapter(Context context, List<? extends FilterCondition> list,int[] icons) {
        super(context, (List<FilterCondition>) list);
        this.icons = icons;
    }

}
