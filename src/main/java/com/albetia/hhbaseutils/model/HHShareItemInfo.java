/*
 * Describes one share panel cell by its icon and title resource IDs, a sort key and an ID;
 * compareTo orders cells by the sort key alone, so sorting ascends by sort.
 */
package com.albetia.hhbaseutils.model;

/**
 * 分享面板的一个条目：图标、名称、排序位置和条目ID
 */
public class HHShareItemInfo implements Comparable<HHShareItemInfo> {
    private int icon;
    private int title;
    private int sort;
    private int id;

    public HHShareItemInfo(int icon, int title, int sort, int id) {
        this.icon = icon;
        this.title = title;
        this.sort = sort;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getSort() {
        return sort;
    }

    public int getId() {
        return id;
    }

    @Override
    public int compareTo(HHShareItemInfo another) {
        // Integer.compare avoids the overflow that subtracting two ints could cause; equal sort
        // values compare as 0 even when ids differ, so a stable sort keeps such items in input
        // order.
        return Integer.compare(sort, another.sort);
    }
}
