/*
 * Click handler for the open-shop action in MainOpenShopFragment, choosing its action from the
 * user type and the fragment's applyInfo. A user of type "4" gets a share panel built from
 * shareInfo, and ShareResultListener handles the item the user picks. Otherwise, when is_merchant
 * is "0", the click leads to payment, to the goods page or to the application form, depending on
 * how far the application has gone. Each branch dereferences shareInfo or applyInfo, so
 * ShopShareLoadThread or ApplyMerchantUrlThread must have filled it before the click.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.util.ShareModelFactory;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.merchant.ApplyShoperActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import java.util.HashMap;

class OpenShopClickListener implements View.OnClickListener {

	final MainOpenShopFragment fragment;
	
	OpenShopClickListener(MainOpenShopFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if ("4".equals(UserPrefs.getUserType(fragment.getPageContext()))) {
			// A bitmap decoded from a fixed resource id becomes the share model's image; the
			// fourth string argument is left empty.
			Bitmap bitmap = BitmapFactory.decodeResource(
					fragment.getResources(), 2131623942);
			HHShareModel shareModel1 = ShareModelFactory.createShareModel(
					fragment.getPageContext(),
					fragment.shareInfo.getShare_title(), fragment.shareInfo
							.getShare_content(), fragment.shareInfo.getShare_url(),
					"", bitmap);
			HashMap<Integer, HHShareItemInfo> map = MainOpenShopFragment.createShareItems();
			shareModel1.setWxShareType(0);
			shareModel1.setQqShareType(0);
			shareModel1.setSinaShareType(0);
			MainActivity activity = (MainActivity) fragment
					.getActivity();
			// Item clicks come back through ShareResultListener, which reaches the fragment
			// through this listener as its owner.
			ShareManager.getInstance().showEx(activity, shareModel1,
					map, new ShareResultListener(this, shareModel1), false);
		} else if ("0".equals(fragment.applyInfo.getIs_merchant())) {
			// Reached only when the user type is not "4" and is_merchant is "0"; any other
			// is_merchant value leads to no action.
			if ("1".equals(fragment.applyInfo.getIs_merchant_info())) {// 信息已提交
				if ("1".equals(fragment.applyInfo.getIs_order_sn())) {// 去支付
					// An application with a pending order goes to PayActivity with order number,
					// mark 1 and fee inside a "bundle" extra; the result returns to the fragment
					// under request code 10.
					Intent intent = new Intent(fragment.getPageContext(),
							PayActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("order_sn", fragment.applyInfo.getOrder_sn());
					bundle.putInt("mark", 1);
					bundle.putString("money", fragment.applyInfo.getOrder_total_fees()); // 支付费用
					intent.putExtra("bundle", bundle);
					fragment.startActivityForResult(intent, 10);
				} else {
					// Submitted with no pending order: the user is taken to the goods page for the
					// application's goods id, with order source "3".
					Intent intent = new Intent(fragment.getPageContext(),
							ShopsGoodsInfoActivity.class);
					intent.putExtra("goods_id", fragment.applyInfo.getGoods_id());
					intent.putExtra("order_source", "3");
					fragment.startActivity(intent);
				}
			} else {// 信息未提交，去提交信息
				// Without submitted details, the application form is opened for the same goods id.
				Intent intent = new Intent(fragment.getPageContext(),
						ApplyShoperActivity.class);
				intent.putExtra("goods_id", fragment.applyInfo.getGoods_id());
				fragment.startActivity(intent);
			}
		}
	}
}
