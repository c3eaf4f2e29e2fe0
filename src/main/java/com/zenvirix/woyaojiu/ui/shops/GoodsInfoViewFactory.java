/*
 * Banner holder factory for the goods info screen. Each createHolder call returns a new
 * BannerImageHolder, so every banner page gets its own holder.
 */
package com.zenvirix.woyaojiu.ui.shops;

import com.zenvirix.huahansoftcustomviewutils.banner.holder.Holder;
import com.zenvirix.huahansoftcustomviewutils.banner.holder.HolderCreator;
import com.zenvirix.woyaojiu.banner.BannerImageHolder;

class GoodsInfoViewFactory implements HolderCreator {
    final ShopsGoodsInfoActivity activity;

    GoodsInfoViewFactory(ShopsGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder createHolder() {
        return new BannerImageHolder();
    }
}
