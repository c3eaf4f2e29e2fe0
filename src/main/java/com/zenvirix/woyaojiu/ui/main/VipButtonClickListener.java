/*
 * Routes a tap on the VIP button using the activity's vipModel, and acts only when is_vip is 0.
 * With is_order_sn 0 it opens the goods details for the model's goods_id. With is_order_sn 1 it
 * opens the payment screen for the existing order. Any other value does nothing.
 */
package com.zenvirix.woyaojiu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

/**
 * OpenVipUrlActivity界面button事件响应
 */
class VipButtonClickListener implements View.OnClickListener {
    final OpenVipUrlActivity activity;

    VipButtonClickListener(OpenVipUrlActivity openVipUrlActivity) {
        this.activity = openVipUrlActivity;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(activity.vipModel.getIs_vip())) {
            if ("0".equals(activity.vipModel.getIs_order_sn())) {//没有订单，跳转到相应的商品详情界面
                Intent intent = new Intent(activity.getPageContext(), ShopsGoodsInfoActivity.class);
                intent.putExtra("goods_id", activity.vipModel.getGoods_id());
                // This entry point passes order_source "2"; ApplyShoperActivity passes "3" when it
                // opens the same details screen.
                intent.putExtra("order_source", "2");
                activity.startActivity(intent);
            } else if ("1".equals(activity.vipModel.getIs_order_sn())) {//有订单，跳转到付款界面
                Intent intent = new Intent(activity.getPageContext(), PayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", activity.vipModel.getOrder_sn());
                // The order number, mark 1 and total fee travel in a nested Bundle stored under
                // the extra key bundle, not as top-level extras.
                bundle.putInt("mark", 1);
                bundle.putString("money", activity.vipModel.getOrder_total_fees());
                // The screen is then started for result with request code 10.
                // OpenVipUrlActivity.onActivityResult answers that code by reloading the VIP info
                // on RESULT_OK.
                intent.putExtra("bundle", bundle);
                //设置通信的identifier
                activity.startActivityForResult(intent, 10);
            }
        }
    }
}
