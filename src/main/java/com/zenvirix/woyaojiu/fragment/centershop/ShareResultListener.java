/*
 * Handles item clicks from the share panel opened by OpenShopClickListener and acts on them
 * through the owner's fragment. Items 0, 1 and 2 forward the same share model to ShareManager with
 * that index. Item 100 shows a ShopSharePopup below the top layout, creating it once and keeping
 * it in the fragment's shopHelper field for reuse. Other values are ignored.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.Manifest;

import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.dialog.ShopSharePopup;

class ShareResultListener implements HHShareActivity.ShareActionListener {

	final HHShareModel shareModel;
	final OpenShopClickListener	owner;
	
	ShareResultListener(OpenShopClickListener owner, HHShareModel shareModel) {
		this.owner = owner;
		this.shareModel = shareModel;
	}
	
	@Override
	public void onShareItemClick(int which) {
		switch (which) {
		case 0:
			ShareManager.getInstance().shareTo(owner.fragment.getActivity(), 0,
					shareModel);
			break;
		case 1:
			ShareManager.getInstance().shareTo(owner.fragment.getActivity(), 1,
					shareModel);
			break;
		case 2:
			ShareManager.getInstance().shareTo(owner.fragment.getActivity(), 2,
					shareModel);
			break;
		case 100:
			// The popup is shown only when checkPermissions for external storage write returns
			// false.
			if (!owner.fragment.checkPermissions(
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, owner.fragment
							.getString(R.string.save_storage_and_try_again))) {
				// Created only on first use; later clicks reuse the popup together with the
				// shareInfo it was built with.
				if (owner.fragment.shopHelper == null) {
					owner.fragment.shopHelper = new ShopSharePopup(owner.fragment.getPageContext(),
							owner.fragment.shareInfo, 2);
				}
				owner.fragment.shopHelper.showAsDropDown(owner.fragment.getBaseTopLayout(), 0, 0);
			}
			break;
		default:
			break;
		}
	}
}
