/*
 * Process-wide singleton that fills a WeChat PayReq from a WxRechargeModel and sends it. Only a
 * refused send is reported here, as a local broadcast, so that listeners for that action learn of
 * the failure.
 */
package com.zenvirix.woyaojiu.base.pay.platform;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvirix.woyaojiu.base.account.model.WxRechargeModel;

/**
 * 调起微信支付。微信没有接收请求时,发出支付失败的广播("meet_pay_state_failed")
 */
public class WxPayManager {
    private static WxPayManager instance;
    private final Context context;

    private WxPayManager(Context context) {
        // Only the application context is stored, so the singleton does not keep the first
        // caller's Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized WxPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new WxPayManager(context);
        }
        return instance;
    }

    public void startWxPay(Context context, WxRechargeModel model) {
        // The API is created and registered with the context passed in, not the stored one, using
        // the model's app id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, model.getAppid());
        api.registerApp(model.getAppid());
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = model.getSign();
        // When sendReq returns true, this class does nothing more.
        if (!api.sendReq(req)) {
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("meet_pay_state_failed"));
        }
    }
}
