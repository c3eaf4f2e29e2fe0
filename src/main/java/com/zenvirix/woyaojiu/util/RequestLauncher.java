/*
 * Starts a verification-code request. It validates the phone number when mode is 0, shows a
 * progress dialog and runs RequestThread, whose reply reaches RequestHandler through handler. The
 * static context and textView are shared with RequestHandler and must be set through the two
 * wrapper methods before a success reply arrives.
 */
package com.zenvirix.woyaojiu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;

public class RequestLauncher {

    @SuppressLint("HandlerLeak")
    static Handler handler = new RequestHandler();
    @SuppressLint("StaticFieldLeak")
    static Context context;
    @SuppressLint("StaticFieldLeak")
    static TextView textView;

    public static void startRequest(Context context, String phone, String saltId, int tag, int mode) {

        // Other modes skip validation. In mode 0, an empty phone or one under 11 characters, such
        // as seven digits, stops here with a toast and no request is sent.
        if (mode == 0) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getInstance().showToast(context, R.string.phoneShouldNotEmpty);
                return;
            }
            if (phone.length() < 11) {
                ToastUtil.getInstance().showToast(context, R.string.phoneShouldError);
                return;
            }
        }
        ToastUtil.getInstance().showProgressDialog(context, R.string.sending, false);
        // saltId is passed into RequestThread's code field.
        RequestThread thread = new RequestThread(mode, phone, saltId, tag);
        thread.start();

    }

    /**
     * 需要@code{startRequest} 方法中的Textview 的传递的方法
     *
     * @param context
     * @param phone    手机号码
     * @param saltId   id
     * @param textView 获取验证码的TextView
     */
    public static void startRequestWithView(Context context, String phone, String saltId, TextView textView) {
        RequestLauncher.context = context;
        RequestLauncher.textView = textView;
        startRequest(context, phone, saltId, 120, 0);
    }

    /**
     * @param context
     * @param phone    手机号码
     * @param saltId   id
     * @param textView 获取验证码的TextView
     */
    public static void startRequestWithMode(Context context, String phone, String saltId, TextView textView, int mode) {
        RequestLauncher.context = context;
        RequestLauncher.textView = textView;
        startRequest(context, phone, saltId, 120, mode);
    }


}
