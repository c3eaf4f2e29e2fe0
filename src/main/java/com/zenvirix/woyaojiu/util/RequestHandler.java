/*
 * Handles the reply posted by RequestThread on the thread that loaded RequestLauncher, and uses
 * the static context and textView set there.
 */
package com.zenvirix.woyaojiu.util;

import android.os.Handler;
import android.os.Message;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;

final class RequestHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ToastUtil.getInstance().dismissProgressDialog();

        switch (msg.what) {
            // On success, arg1 carries the tag from startRequest, which is passed to
            // ButtonStateUpdater together with the re-enabled text view.
            case 0:
                ToastUtil.getInstance().showToast(RequestLauncher.context, (String) msg.obj);
                RequestLauncher.textView.setEnabled(true);
                ButtonStateUpdater.getInstance().updateState(RequestLauncher.textView, msg.arg1, RequestLauncher.context);
                break;
            case 1:

                // On failure, arg1 is the parsed return code: -1 gets a fixed message, and any
                // other code shows the reply text.
                if (msg.arg1 != -1) {
                    // 如果能获取到手机号码,但由于其他原因不能获取验证码的处理方式
                    ToastUtil.getInstance().showToast(RequestLauncher.context, (String) msg.obj);

                } else {
                    // 没有获取到手机号码时候的处理方式
                    ToastUtil.getInstance().showToast(RequestLauncher.context, R.string.no_get_phone);

                }

                break;
            default:
                break;
        }
    }
}
