/*
 * Confirm handler for clearing invalid goods. It replaces the fragment's selectedGoods with a new
 * list of every invalid goods entry, so deleteSelected removes exactly those rows, then dismisses
 * the dialog.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

import java.util.ArrayList;

class InvalidGoodsDialogListener implements HHDialogListener{
    final ShopsShoppingCartFragment fragment;

    InvalidGoodsDialogListener(ShopsShoppingCartFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(Dialog dialog, View v) {
        fragment.selectedGoods = new ArrayList<>();
        fragment.selectedGoods.addAll(fragment.cartModel.getInvalid_goods_list());
        fragment.deleteSelected();
        dialog.dismiss();
    }
}
