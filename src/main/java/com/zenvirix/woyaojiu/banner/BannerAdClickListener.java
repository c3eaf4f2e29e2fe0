/*
 * Opens a screen chosen by the type of the tapped banner ad, reading that ad from the list given
 * at construction by the tapped position. Types 1 and 2 open a web page with a shortened title.
 * Type 3 opens a goods detail page for the ad's key id. Types 4, 5 and 6 each open a fixed screen
 * with no extras.
 */
package com.zenvirix.woyaojiu.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvirix.huahansoftcustomviewutils.banner.view.BannerView;
import com.zenvirix.woyaojiu.model.BaseAdModel;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.main.OpenVipUrlActivity;
import com.zenvirix.woyaojiu.ui.merchant.IsApplyMerchantActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsSpecialGoodsInfoActivity;
import com.zenvirix.woyaojiu.util.NumberUtils;

import java.util.List;

public class BannerAdClickListener implements BannerView.OnBannerClickListener {
	//广告集合
	private List<BaseAdModel> adList;
	//上下文
	private Context context;

	public BannerAdClickListener(Context context, List<BaseAdModel> adList) {
		super();
		this.adList = adList;
		this.context = context;
	}

	@Override
	public void onBannerClick(View view, int position) {
		// The position reported by the banner indexes this list directly, so the list must match
		// the pages the banner shows.
		BaseAdModel model = adList.get(position);
		Intent intent;
		// A missing or non-numeric type parses to 0, which matches no case, so the tap does
		// nothing.
		switch ( NumberUtils.parseIntOrDefault(model.getAdvert_type(), 0)) {
			case 1:
			case 2:
				String title = model.getAdvert_title();
				// Titles are cut to their first 10 characters; a 14-character title keeps
				// characters 0 to 9.
				if (title.length() > 10) {
					title = title.substring(0, 10);
				}
				intent = new Intent(context, WebViewHelperActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("url", model.getLink_url());
				context.startActivity(intent);
				break;
			case 3:
				intent = new Intent(context, ShopsGoodsInfoActivity.class);
				intent.putExtra("goods_id", model.getKey_id());
				intent.putExtra("order_source", "1");
				context.startActivity(intent);
				break;
			case 4:
				intent = new Intent(context, ShopsSpecialGoodsInfoActivity.class);
				context.startActivity(intent);
				break;
			case 5:
				context.startActivity(new Intent(context, OpenVipUrlActivity.class));
				break;
			case 6:
				context.startActivity(new Intent(context, IsApplyMerchantActivity.class));
				break;
		}
	}
}
