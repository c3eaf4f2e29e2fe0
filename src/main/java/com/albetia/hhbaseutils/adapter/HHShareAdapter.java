/*
 * Feeds a fixed panel of four share cells from two parallel resource tables, and builds or reuses
 * each cell through HHShareExAdapter.shareCell, so both share adapters draw the same cell layout.
 */
package com.albetia.hhbaseutils.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.R;

/**
 * 默认分享面板适配器：微信、朋友圈、QQ、新浪四格，位置即分享平台ID(0-3)
 */
public class HHShareAdapter extends BaseAdapter {
    /**
     * ICONS and TITLES are read at the same index, so they must keep the same length and order;
     * getCount uses only ICONS.
     */
    private static final int[] ICONS = {R.drawable.hh_share_wx, R.drawable.hh_share_wx_timeline,
            R.drawable.hh_share_qq, R.drawable.hh_share_sina};
    private static final int[] TITLES = {R.string.share_wx, R.string.share_wx_timeline,
            R.string.share_qq, R.string.share_sina};
    private final Activity activity;

    public HHShareAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title's string resource ID boxed as an Integer, not the text itself.
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return HHShareExAdapter.shareCell(activity, convertView, ICONS[position], TITLES[position]);
    }
}
