/*
 * Click listener that opens ShopsGoodsListActivity from the owning fragment's context, with
 * class_id, module_id and theme_street_id all set to "0"; the fragment registers it for taps on
 * its no-data view.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.content.Intent;
import android.view.View;

import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;

class ShopsGoodsListOpener implements View.OnClickListener {

	final ShopsShoppingCartFragment fragment;

	ShopsGoodsListOpener(ShopsShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
		intent.putExtra("class_id", "0");
		intent.putExtra("module_id", "0");
		intent.putExtra("theme_street_id", "0");
		fragment.startActivity(intent);
	}

}
