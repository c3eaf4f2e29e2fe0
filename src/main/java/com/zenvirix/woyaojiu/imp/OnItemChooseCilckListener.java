/*
 * Callback for choosing a filter item. It passes the item's position, id and name, plus a
 * FilterTextViewAdapter instance, so the receiver can act on that adapter directly.
 */
package com.zenvirix.woyaojiu.imp;

import com.zenvirix.woyaojiu.adapter.FilterTextViewAdapter;

public interface OnItemChooseCilckListener {
	public abstract void OnItemCilckListener(int position, String id,
			String name,FilterTextViewAdapter adapter);
}
