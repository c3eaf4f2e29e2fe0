/*
 * Click handler that opens the merchant application screen and then closes the dialog it was built
 * with.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvirix.woyaojiu.ui.merchant.IsApplyMerchantActivity;

final class ApplyMerchantClickListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;

    ApplyMerchantClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, IsApplyMerchantActivity.class);
        // No new-task flag is added, so context should be an Activity for this launch to work.
        context.startActivity(intent);
        dialog.dismiss();
    }
}
