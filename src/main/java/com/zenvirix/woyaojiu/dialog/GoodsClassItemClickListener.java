/*
 * Item-click handler for the first-level list in GoodsClassPopup that hands the tapped row's
 * position and view to a callback supplied by the caller.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

class GoodsClassItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsClassPopup goodsClassPopup;
    final AdapterViewClickListener itemClickListener;

    GoodsClassItemClickListener(GoodsClassPopup goodsClassPopup, AdapterViewClickListener itemClickListener) {
        this.goodsClassPopup = goodsClassPopup;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null callback is allowed and turns the tap into a no-op; nothing here dismisses the
        // popup, so it stays open either way.
        if (itemClickListener != null) {
            itemClickListener.adapterViewClick(position, view);
        }
    }
}
