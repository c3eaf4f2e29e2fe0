/*
 * Grid click listener for BaseShareActivity. It records the clicked position in the static
 * selectedIndex, then dispatches the item at that position together with the activity's share
 * model.
 */
package com.zenvirix.woyaojiu.base;

import android.view.View;
import android.widget.AdapterView;

import com.albetia.hhbaseutils.model.HHShareItemInfo;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final BaseShareActivity activity ;
    ShareItemClickListener(BaseShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BaseShareActivity.selectedIndex = position;
        // position indexes shareItems, the same list the grid adapter was built from.
        // dispatchShare receives the item's id, not the position.
        HHShareItemInfo itemInfo = activity.shareItems.get(position);
        activity.dispatchShare(itemInfo.getId(), activity.shareModel);
    }
}
