/*
 * Click handler for the clear-history control on the search page; it only asks for confirmation,
 * and clearing happens in the dialog's handlers.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.view.View;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.DialogUtils;

class SearchClearClickListener implements View.OnClickListener {
    final ShopsSearchGoodsActivity activity;

    SearchClearClickListener(ShopsSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both dialog handlers are built with this listener as their argument, and the text comes
        // from R.string.confirm_clear_history.
        DialogUtils.showConfirmDialog(activity.getPageContext(), activity.getString(R.string.confirm_clear_history), new ConfirmDialogListener(this),
                new ClearHistoryCancelListener(this), true);
    }
}
