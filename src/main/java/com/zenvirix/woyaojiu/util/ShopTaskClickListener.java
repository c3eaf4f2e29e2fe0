/*
 * Click handler that starts ShopTaskActivity from the stored activity and then dismisses the
 * dialog. Holding an Activity rather than a Context lets startActivity run without a new-task
 * flag.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenvirix.woyaojiu.ui.merchant.ShopTaskActivity;

final class ShopTaskClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    ShopTaskClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShopTaskActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
