/*
 * Click handler that closes the goods-class screen it was built with by calling finish on that
 * activity.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.view.View;

/**
 * 完成事件
 */
class FinishClickListener implements View.OnClickListener {
    final ShopsGoodsClassActivity activity;

    FinishClickListener(ShopsGoodsClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
