/*
 * Confirm handler for deleting one search-history keyword: it calls deleteKeyword on the owning
 * search activity with the position captured at construction, then dismisses the dialog.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.app.Dialog;
import android.view.View;

import com.albetia.hhbaseutils.imp.HHDialogListener;

class GoodsDeleteConfirmListener implements HHDialogListener {
    final ShopsSearchGoodsActivity.KeywordTagListener owner;
    final int position;

    GoodsDeleteConfirmListener(ShopsSearchGoodsActivity.KeywordTagListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        // position was fixed when the dialog was built, so it refers to the keyword list as it
        // stood then.
        owner.activity.deleteKeyword(position);
        dialog.dismiss();
    }
}
