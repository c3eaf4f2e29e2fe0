/*
 * Shows filter conditions as clickable text rows. A condition whose isChoose is "1" gets a
 * different text colour, and a click passes the row's position, id, name and this adapter to the
 * supplied listener, so the listener can change the list and refresh the adapter.
 */
package com.zenvirix.woyaojiu.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.FilterCondition;
import com.zenvirix.woyaojiu.imp.OnItemChooseCilckListener;

import java.util.List;

public class FilterTextViewAdapter extends HHBaseAdapter<FilterCondition> {

    /**
     * Set only through the constructor; false clears the row's compound drawables on each bind.
     */
    private boolean is_need_arrow = false;//是否需要显示右边箭头
    private OnItemChooseCilckListener listener;
    /**
     * Holds this adapter so the anonymous click handler can hand it to the listener.
     */
    private  FilterTextViewAdapter adapter;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), 2131493016, null);
            holder.textView = ViewUtil.findView(convertView, R.id.tv_ftv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TextView textView = holder.textView;
        // When true, the drawables stay as the inflated layout set them.
        if (!is_need_arrow)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Any value other than "1" gets the unselected colour.
        if (getList().get(position).isChoose().equals("1")){
            textView.setTextColor(ContextCompat.getColor(getContext(), 2131099772));
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(), 2131099683));
        }
        textView.setText(getList().get(position).getName());
        // A new handler is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemCilckListener(position, getList().get(position).getId(), getList().get(position).getName(),adapter);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }

    public FilterTextViewAdapter(Context context, List<? extends FilterCondition> list, boolean is_need_arrow,OnItemChooseCilckListener listener) {
        super(context, (List<FilterCondition>) list);
        this.is_need_arrow = is_need_arrow;// true需要箭头，false不需要箭头，默认不需要
        this.listener=listener;
        this.adapter=this;
    }

}
