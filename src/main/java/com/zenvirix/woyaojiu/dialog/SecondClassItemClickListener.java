/*
 * Item-click handler for SecondClassPopup's list that forwards the tapped row's position and view
 * to a caller-supplied callback.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

class SecondClassItemClickListener implements AdapterView.OnItemClickListener {
    final SecondClassPopup popup;
    final AdapterViewClickListener itemClickListener;

    SecondClassItemClickListener(SecondClassPopup popup, AdapterViewClickListener itemClickListener) {
        this.popup = popup;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null callback the tap is ignored; the popup is not dismissed here.
        if (itemClickListener != null) {
            itemClickListener.adapterViewClick(position, view);
        }
    }
}
