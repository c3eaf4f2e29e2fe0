/*
 * Routes a tap on the merchant-apply control using the flags in the activity's urlInfo, which must
 * be loaded before any click. The click acts only when is_merchant is "0". If merchant info exists
 * ("1"), a pending order (is_order_sn "1") opens PayActivity for result 11 with the order number
 * and amount, and is_order_sn "0" opens the goods page. Without merchant info, it opens
 * ApplyShoperActivity for result 10.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

class MerchantApplyClickListener implements View.OnClickListener {

    final IsApplyMerchantActivity activity;

    MerchantApplyClickListener(IsApplyMerchantActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Literal-first equals means a null flag falls through quietly instead of throwing.
        if ("0".equals(activity.urlInfo.getIs_merchant())) {
            if ("1".equals(activity.urlInfo.getIs_merchant_info())) {
                //1代表有订单号
                if ("1".equals(activity.urlInfo.getIs_order_sn())) {
                    Intent intent = new Intent(activity.getPageContext(), PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", activity.urlInfo.getOrder_sn());
                    // mark 1, the order number and the total travel together in one Bundle under
                    // the key "bundle", not as separate extras.
                    bundle.putInt("mark", 1);
                    bundle.putString("money", activity.urlInfo.getOrder_total_fees());
                    intent.putExtra("bundle", bundle);
                    activity.startActivityForResult(intent, 11);
                } else if ("0".equals(activity.urlInfo.getIs_order_sn())) {
                    Intent intent = new Intent(activity.getPageContext(), ShopsGoodsInfoActivity.class);
                    intent.putExtra("goods_id", activity.urlInfo.getGoods_id());
                    intent.putExtra("order_source", "3");
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity.getPageContext(), ApplyShoperActivity.class);
                intent.putExtra("goods_id", activity.urlInfo.getGoods_id());
                activity.startActivityForResult(intent, 10);
            }
        }
    }
}
