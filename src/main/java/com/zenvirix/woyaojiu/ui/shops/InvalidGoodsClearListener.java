/*
 * Confirm handler that removes the cart's invalid goods by going through the same deleteCartGoods
 * call used for normal deletion.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

import java.util.ArrayList;

class InvalidGoodsClearListener implements HHDialogListener {
    final ShopsShoppingCartActivity activity;

    InvalidGoodsClearListener(ShopsShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        // The selection is replaced with a fresh list holding only the invalid goods before
        // deleteCartGoods runs, so items the user had checked are not in it.
        activity.checkedGoods = new ArrayList<>();
        activity.checkedGoods.addAll(activity.cartModel.getInvalid_goods_list());
        activity.deleteCartGoods();
        dialog.dismiss();
    }
}
