/*
 * Item-click handler for the price grid that makes the tapped cell the only selected one, then
 * redraws the grid.
 */
package com.zenvirix.woyaojiu.dialog;

import android.view.View;
import android.widget.AdapterView;

class PriceFilterItemClickListener implements AdapterView.OnItemClickListener {

    final PriceFilterPopup owner;

    PriceFilterItemClickListener(PriceFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every model is rewritten: tapping position 2 of four ranges leaves the flags
        // "0","0","1","0".
        for (int i = 0; i < owner.models.size(); i++) {
            if (position == i) {
                owner.models.get(i).setIs_choose("1");
            } else {
                owner.models.get(i).setIs_choose("0");
            }
        }
        owner.adapter.notifyDataSetChanged();
    }
}
