/*
 * Binds system messages to list rows: a round image loaded from the message's type_img, its title,
 * time and content, and an unread marker. Views are looked up once per inflated row and kept in a
 * ViewHolder tag for reuse.
 */
package com.zenvirix.woyaojiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.SystemNewsModel;

import java.util.List;

public class SystemNewsListAdapter extends HHBaseAdapter<SystemNewsModel> {

    public SystemNewsListAdapter(Context context, List<SystemNewsModel> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View itemView;
        // A recycled row already carries its ViewHolder, so the five lookups only run for newly
        // inflated rows.
        if (convertView != null) {
            itemView = convertView;
            holder = (ViewHolder) itemView.getTag();
        } else {
            itemView = View.inflate(getContext(), 2131493026, null);
            holder = new ViewHolder();
            holder.imageView = ViewUtil.findView(itemView, R.id.iv_global_portrait);
            holder.titleTextView = ViewUtil.findView(itemView, R.id.tv_system_news_list_title);
            holder.timeTextView = ViewUtil.findView(itemView, R.id.tv_system_news_list_time);
            holder.contentTextView = ViewUtil.findView(itemView, R.id.tv_system_news_list_content);
            holder.isReadTextView = ViewUtil.findView(itemView, R.id.tv_system_news_list_is_read);
            itemView.setTag(holder);
        }
        SystemNewsModel systemModel = getList().get(position);
        // Loaded through the shared ImageLoader as a circle, with the resource id handed in next
        // to the type_img URL.
        ImageLoader.getInstance().loadCircleImage(getContext(), 2131230890, systemModel.getType_img(), holder.imageView);
        holder.titleTextView.setText(systemModel.getTitle());
        holder.timeTextView.setText(systemModel.getAdd_time());
        holder.contentTextView.setText(systemModel.getContent());
        // Only is_read equal to "1" hides the unread marker; any other value, null included, shows
        // it. Both branches set visibility so recycled rows don't keep the old state.
        if ("1".equals(systemModel.getIs_read())) {
            holder.isReadTextView.setVisibility(View.GONE);
        } else {
            holder.isReadTextView.setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView titleTextView;
        TextView timeTextView;
        TextView contentTextView;
        TextView isReadTextView;
    }
}
