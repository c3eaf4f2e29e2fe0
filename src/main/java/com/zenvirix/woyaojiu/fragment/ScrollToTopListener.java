/*
 * Click listener that jumps the fragment's list view back to its first row. It does nothing when
 * the list view is null, or when goodsList is null or empty.
 */
package com.zenvirix.woyaojiu.fragment;

import android.view.View;

/**
 * 置顶监听器
 *
 */
class ScrollToTopListener implements View.OnClickListener {
	final MainFragment fragment;

	ScrollToTopListener(final MainFragment mainFragment) {
		this.fragment = mainFragment;
	}

	@Override
	public void onClick(final View view) {
		if (this.fragment.listView != null) {
			if (this.fragment.goodsList == null || this.fragment.goodsList.size() <= 0) {
				return;
			}
			this.fragment.listView.setSelection(0);
		}
	}
}
