/*
 * Fetches one page of VIP merchant data for VipMainShopFragment on its own thread. It writes
 * shopInfo and pageSize into the fragment, then posts message 0 to the fragment's handler with the
 * response code and message text.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.model.merchant.VipShopMainModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

class VipShopDataLoader extends Thread {
    final VipMainShopFragment fragment;

    VipShopDataLoader(VipMainShopFragment vipMainShopFragment) {
        this.fragment = vipMainShopFragment;
    }

    @Override
    public void run() {
        super.run();
        String jsonData = MerchantRequest.getVipMerchantList(UserPrefs.getUserId(this.fragment.getPageContext()), this.fragment.page);
        int code = JsonParser.getCode(jsonData);
        // Only code 100 parses the response, and pageSize becomes the goods-list size, or 0 when
        // the list is null. Other codes leave both fields unchanged, but the message is still
        // sent.
        if (100 == code) {
            this.fragment.shopInfo = ModelParser.parseModel(VipShopMainModel.class, jsonData);
            this.fragment.pageSize = this.fragment.shopInfo.getGoods_list() == null ? 0 : this.fragment.shopInfo.getGoods_list().size();
        }
        MessageUtils.sendMessageWithArg(this.fragment.getHandler(), 0, code, MessageUtils.getMessageText(jsonData));
    }
}
