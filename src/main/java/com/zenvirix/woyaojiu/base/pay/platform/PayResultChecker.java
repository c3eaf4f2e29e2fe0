/*
 * Runs an Alipay payment on a new thread, because PayTask.pay blocks until the user finishes, and
 * posts the raw result string back through the page's Handler. isPaySuccess then parses that
 * string.
 */
package com.zenvirix.woyaojiu.base.pay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付:在子线程调起支付,结果字符串以what 10000发给页面;resultStatus为9000才是支付成功
 */
public class PayResultChecker {

    public static void startAlipay(final Activity activity, final Handler handler, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = handler.obtainMessage();
                msg.what = 10000;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 结果形如 resultStatus={9000};memo={...};result={...}
     */
    public static boolean isPaySuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        // For example, "resultStatus={9000};memo={};result={...}" splits into three parts. The
        // first part matches, and its tail "{9000}" equals the literal, giving true. Only the
        // first resultStatus part is checked, and a string without one gives false.
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                return "{9000}".equals(part.substring("resultStatus=".length()));
            }
        }
        return false;
    }
}
