/*
 * Reads and writes the signed-in user's data in the private SharedPreferences file AdPlatform, and
 * provides logout flows on top of it. Login and user-center models are saved by reflection, one
 * string key per field name, and getUserCenterModel reads them back with defaults. clearUserInfo
 * resets those keys, after which isLogin reports false because user_id is "0". logout also cancels
 * notifications, rebinds the stored client id to user "0" and restarts MainActivity.
 */
package com.zenvirix.woyaojiu.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.text.TextUtils;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.BaseCallBack;
import com.zenvirix.woyaojiu.model.LoginModel;
import com.zenvirix.woyaojiu.model.user.UserCenterModel;

import java.lang.reflect.Field;

public class UserPrefs {

    public static String getPref(Context context, String key) {
        // A missing key reads as an empty string.
        return getPreferences(context).getString(key, "");
    }

    public static String getClientId(Context context) {
        String string = getPreferences(context).getString("clientid", "");
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return string;
    }

    /**
     * Reads the same file directly, with defaults for a logged-out user. The nickname default
     * comes from user_nick, while clearUserInfo writes unLogin. user_fees defaults to empty here
     * but is reset to "0" there.
     */
    public static UserCenterModel getUserCenterModel(Context context) {
        UserCenterModel model = new UserCenterModel();
        SharedPreferences prefs = context.getSharedPreferences("AdPlatform", Context.MODE_PRIVATE);
        model.setUser_id(prefs.getString("user_id", "0"));
        model.setNick_name(prefs.getString("nick_name", context.getResources().getString(R.string.user_nick)));
        model.setHead_img(prefs.getString("head_img", ""));
        model.setUser_type(prefs.getString("user_type", "1"));
        model.setUser_address_count(prefs.getString("user_address_count", "0"));
        model.setCustomer_service_count(prefs.getString("customer_service_count", "0"));
        model.setWaiting_comment_count(prefs.getString("waiting_comment_count", "0"));
        model.setWaiting_receive_count(prefs.getString("waiting_receive_count", "0"));
        model.setWaiting_deliver_count(prefs.getString("waiting_deliver_count", "0"));
        model.setWaiting_pay_count(prefs.getString("waiting_pay_count", "0"));
        model.setUseful_coupon_count(prefs.getString("useful_coupon_count", "0"));
        model.setService_tel(prefs.getString("service_tel", ""));
        model.setTel(prefs.getString("tel", ""));
        model.setUser_fees(prefs.getString("user_fees", ""));
        model.setPoints(prefs.getString("points", "0"));
        model.setNo_read_count(prefs.getString("no_read_count", "0"));
        model.setTotal_income(prefs.getString("total_income", "0"));
        model.setMonth_income(prefs.getString("month_income", "0"));
        model.setToday_income(prefs.getString("today_income", "0"));
        model.setFounder_shop_count(prefs.getString("founder_shop_count", "0"));
        model.setMonth_new_num(prefs.getString("month_new_num", "0"));
        model.setToday_new_num(prefs.getString("today_new_num", "0"));
        model.setUnsettled_amount(prefs.getString("unsettled_amount", "0.00"));
        model.setIs_sign(prefs.getString("is_sign", ""));
        return model;
    }

    public static String getUserId(Context context) {
        // An absent or empty user_id is reported as "0", the same value clearUserInfo stores.
        String string = getPreferences(context).getString("user_id", "");
        if (TextUtils.isEmpty(string)) {
            return "0";
        }
        return string;
    }

    public static String getUserType(Context context) {
        String string = getPreferences(context).getString("user_type", "1");
        return string;
    }

    public static boolean isLogin(Context context) {
        // A user counts as logged in only when user_id is present, non-empty and not "0".
        String string = getPreferences(context).getString("user_id", "");

        if (TextUtils.isEmpty(string)) {
            return false;
        }
        if ("0".equals(string)) {
            return false;
        }
        return true;
    }

    public static void logout(Context context) {
        // Local data is reset first, then all of the app's notifications are cancelled and the
        // client id is rebound to user "0". bindClientId does nothing if no client id is stored.
        clearUserInfo(context);
        NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notiManager.cancelAll();
        bindClientId("0", getClientId(context));
        ToastUtil.getInstance().showToast(context, R.string.logout_success);
        Intent loginIntent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack and allows the launch from a
        // non-Activity context.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(loginIntent);
    }

    public static void clearUserInfo(Context context) {
        // puser_id, founder_id and shop_id are reset here but not read by getUserCenterModel.
        // login_name is not reset, so getLoginName keeps returning the old value.
        Editor editor = context.getSharedPreferences("AdPlatform", Context.MODE_PRIVATE).edit();
        editor.putString("user_id", "0");
        editor.putString("head_img", "");
        editor.putString("nick_name", context.getResources().getString(R.string.unLogin));
        editor.putString("user_type", "1");
        editor.putString("user_address_count", "0");
        editor.putString("customer_service_count", "0");
        editor.putString("waiting_comment_count", "0");
        editor.putString("waiting_receive_count", "0");
        editor.putString("waiting_deliver_count", "0");
        editor.putString("waiting_pay_count", "0");
        editor.putString("useful_coupon_count", "0");
        editor.putString("service_tel", "");
        editor.putString("tel", "");
        editor.putString("user_fees", "0");
        editor.putString("points", "0");
        editor.putString("puser_id", "0");
        editor.putString("founder_id", "0");
        editor.putString("shop_id", "0");
        editor.putString("no_read_count", "0");
        editor.putString("total_income", "0");
        editor.putString("month_income", "0");
        editor.putString("today_income", "0");
        editor.putString("founder_shop_count", "0");
        editor.putString("month_new_num", "0");
        editor.putString("today_new_num", "0");
        editor.putString("unsettled_amount", "0.00");
        editor.putString("is_sign", "");
        // commit writes synchronously, so isLogin sees the cleared state as soon as this returns.
        editor.commit();
    }

    private static Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("AdPlatform", Context.MODE_PRIVATE);
    }

    public static void putPref(Context context, String key, String value) {
        Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveLoginModel(Context context, LoginModel loginModel) {

        if (loginModel == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("AdPlatform", Context.MODE_PRIVATE);
        // getDeclaredFields covers only fields declared in the model's own class, not in its
        // superclasses, and includes any static fields. Each field becomes a key named after it,
        // so renaming a field changes its key.
        Field[] fields = loginModel.getClass().getDeclaredFields();
        Editor editor = prefs.edit();
        try {
            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                // Null or empty values are skipped, so a field whose value is "" leaves that key's
                // earlier stored value in place.
                if (fields[i].get(loginModel) == null || TextUtils.isEmpty(fields[i].get(loginModel).toString())) {
                } else {
                    editor.putString(fields[i].getName(), fields[i].get(loginModel).toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // This runs even after an exception, so the fields put before the failure are still
            // saved.
            editor.commit();
        }
    }

    public static void saveUserCenter(Context context, UserCenterModel userCenterModel) {

        if (userCenterModel == null) {
            return;
        }
        SharedPreferences prefs = getPreferences(context);
        // Same reflective save as saveLoginModel, so the user-center model's field names must
        // match the keys getUserCenterModel reads.
        Field[] fields = userCenterModel.getClass().getDeclaredFields();
        Editor editor = prefs.edit();
        try {
            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                if (fields[i].get(userCenterModel) == null || TextUtils.isEmpty(fields[i].get(userCenterModel).toString())) {
                } else {
                    editor.putString(fields[i].getName(), fields[i].get(userCenterModel).toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            editor.commit();
        }
    }

    public static String getLoginName(Context context) {
        // Returns the string "0" when no login name was saved.
        String string = UserPrefs.getPreferences(context).getString("login_name", "0");
        return string;
    }

    /**
     * With no callback, local state is cleared on the calling thread and ClientIdUnbindTask runs in the
     * background. With a callback, all the work goes to InitTask on a new thread.
     */
    public static void logoutWithCallback(Context context, BaseCallBack callBack, Handler handler) {
        // This branch shows no toast, does not restart MainActivity and does not call
        // bindClientId; handler is not used here.
        if (callBack == null) {
            NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notiManager.cancelAll();
            UserPrefs.clearUserInfo(context);
            new Thread(new ClientIdUnbindTask(context)).start();
        } else {
            new Thread(new InitTask(context, handler, callBack)).start();
        }

    }

    public static void bindClientId(String userId, String clientId) {
        // With no client id there is nothing to send, so no thread is started.
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        // Each call starts a new thread, so ClientReporter.report runs off the caller's thread.
        new Thread(new ClientIdTask(userId, clientId)).start();
    }

}
