/*
 * Handles the cart fragment's select-all check box by rewriting is_check on the rows of
 * cartModel's goods list, rebuilding the fragment's selectedGoods list, refreshing goodsAdapter
 * and recalculating through updateTotal. Checking sets every row to "1" and selects them all.
 * Unchecking normally clears every row. When pendingCheckIndex holds an index, it clears only that
 * row instead.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.widget.CompoundButton;

import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopsShoppingCartGoodsListModel;

import java.util.ArrayList;

class AllCheckListener implements CompoundButton.OnCheckedChangeListener{

    final ShopsShoppingCartFragment fragment;

    AllCheckListener(ShopsShoppingCartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < fragment.cartModel.getGoods_list().size(); i++) {
                fragment.cartModel.getGoods_list().get(i).setIs_check("1");
            }
            fragment.goodsAdapter.notifyDataSetChanged();
            // After select-all the index is reset, so a later uncheck clears every row unless the
            // index is set again first.
            fragment.pendingCheckIndex = -1;
            fragment.selectedGoods = new ArrayList<>();
            fragment.selectedGoods.addAll(fragment.cartModel.getGoods_list());
            fragment.updateTotal();
        } else {
            if (fragment.pendingCheckIndex < 0) {
                for (int i = 0; i < fragment.cartModel.getGoods_list().size(); i++) {
                    fragment.cartModel.getGoods_list().get(i).setIs_check("0");
                }
                fragment.selectedGoods = new ArrayList<>();
                fragment.goodsAdapter.notifyDataSetChanged();
            } else {
                // Only the pending row is cleared, and the selection is then rebuilt from the rows
                // still marked "1". Example: rows 0 and 2 are checked and pendingCheckIndex is 2,
                // so selectedGoods ends up holding row 0 alone.
                fragment.cartModel.getGoods_list().get(fragment.pendingCheckIndex).setIs_check("0");
                fragment.selectedGoods = new ArrayList<>();
                for (int i = 0; i < fragment.cartModel.getGoods_list().size(); i++) {
                    if ("1".equals(fragment.cartModel.getGoods_list().get(i).getIs_check())) {
                        fragment.selectedGoods.add(fragment.cartModel.getGoods_list().get(i));
                    }
                }
                fragment.goodsAdapter.notifyDataSetChanged();
                fragment.pendingCheckIndex = -1;
            }
            fragment.updateTotal();
        }
    }
}
