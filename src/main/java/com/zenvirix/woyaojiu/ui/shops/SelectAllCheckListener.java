/*
 * Handles the cart's select-all checkbox by rewriting each goods item's is_check flag, rebuilding
 * activity.checkedGoods, refreshing cartAdapter and recomputing the total. lastCheckedIndex
 * decides whether an uncheck clears every item or just one.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.widget.CompoundButton;

import java.util.ArrayList;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShopsShoppingCartActivity activity;

    SelectAllCheckListener(ShopsShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (checked) {
            for (int i = 0; i < activity.cartModel.getGoods_list().size(); i++) {
                activity.cartModel.getGoods_list().get(i).setIs_check("1");
            }
            activity.cartAdapter.notifyDataSetChanged();
            // Checking selects every item and resets lastCheckedIndex to -1, so a later uncheck
            // clears everything.
            activity.lastCheckedIndex = -1;
            activity.checkedGoods = new ArrayList<>();
            activity.checkedGoods.addAll(activity.cartModel.getGoods_list());
            activity.updateTotal();
        } else {
            // A negative lastCheckedIndex means uncheck all items and leave checkedGoods empty.
            if (activity.lastCheckedIndex < 0) {
                for (int i = 0; i < activity.cartModel.getGoods_list().size(); i++) {
                    activity.cartModel.getGoods_list().get(i).setIs_check("0");
                }
                activity.checkedGoods = new ArrayList<>();
                activity.cartAdapter.notifyDataSetChanged();
            } else {
                // Otherwise only the item at lastCheckedIndex is unchecked and checkedGoods is
                // rebuilt from items still flagged "1"; for example three checked items with
                // lastCheckedIndex 1 leave items 0 and 2 selected.
                activity.cartModel.getGoods_list().get(activity.lastCheckedIndex).setIs_check("0");
                activity.checkedGoods = new ArrayList<>();
                for (int i = 0; i < activity.cartModel.getGoods_list().size(); i++) {
                    if ("1".equals(activity.cartModel.getGoods_list().get(i).getIs_check())) {
                        activity.checkedGoods.add(activity.cartModel.getGoods_list().get(i));
                    }
                }
                activity.cartAdapter.notifyDataSetChanged();
                activity.lastCheckedIndex = -1;
            }
            // updateTotal runs only after checkedGoods has been rebuilt in either branch, so the
            // total matches the new selection.
            activity.updateTotal();
        }
    }
}
