/*
 * Builds the parameter maps for the app's user, order, coupon, message and sign-in server calls
 * and hands each one to BaseDataManager, returning whatever string it returns. Every method is a
 * static, stateless wrapper. It puts its arguments into a fresh HashMap under fixed keys and
 * chooses an endpoint path. Calls that carry images go through requestWithFiles with a second map
 * from key to local file path; the others use request. Paged lists send the page number as a
 * decimal string with a fixed page_size of 30, so a caller's page counter must assume that size.
 */
package com.zenvirix.woyaojiu.api;

import com.albetia.hhbaseutils.CodecUtil;
import com.albetia.hhbaseutils.HHImageUtils;
import com.zenvirix.woyaojiu.base.setting.model.UserFeedBackGalleryModel;
import com.zenvirix.woyaojiu.storage.StoragePaths;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerApi {
    /**
     * 编辑用户信息
     */
    public static String editUserInfo(String user_id, String head_img, String mark, String new_value) {
        // mark must not be null, because it is compared with equals below. When mark is "1",
        // head_img is treated as a local file path and is sent twice: as a plain parameter and as
        // the uploaded file under the same key. Any other mark sends only the text fields.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("head_img", head_img);
        paramsMap.put("mark", mark);
        paramsMap.put("new_value", new_value);
        if (mark.equals("1")) {
            Map<String, String> fileMap = new HashMap<>();
            fileMap.put("head_img", head_img);
            return BaseDataManager.requestWithFiles("user/edituserinfo", paramsMap, fileMap);
        } else {
            return BaseDataManager.request("user/edituserinfo", paramsMap);
        }
    }

    /**
     * Only login_pwd is encoded; the verification code and the new phone number are sent exactly
     * as passed in.
     */
    public static String editUserTel(String user_id, String login_pwd, String verify_code, String user_tel) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        // The password is passed through CodecUtil.encode twice before sending, so the server
        // must expect the double-encoded value; dropping one pass changes what it receives.
        paramsMap.put("login_pwd", CodecUtil.encode(CodecUtil.encode(login_pwd)));
        paramsMap.put("verify_code", verify_code);
        paramsMap.put("user_tel", user_tel);
        return BaseDataManager.request("user/editusertel", paramsMap);
    }

    /**
     * Only the user id is sent; the count comes back inside the returned string.
     */
    public static String getCouponCount(String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("user/getcouponcount", paramsMap);
    }

    /**
     * page becomes its decimal form, so page 2 is sent as "2". page_size is fixed at 30 here, as
     * it is in the other list calls in this class.
     */
    public static String getPointChangeRecords(String user_id, int page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "30");
        return BaseDataManager.request("user/pointchangerecordlist", paramsMap);
    }

    public static String getWithdrawalsRecords(String user_id, int page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "30");
        return BaseDataManager.request("user/withdrawalslist", paramsMap);
    }


    public static String getRefundFees(String order_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", order_id);
        return BaseDataManager.request("user/getrefundfees", paramsMap);
    }

    public static String getUserFees(String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("user/getuserfees", paramsMap);
    }

    public static String getUserAccountInfo(String user_account_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_account_id", user_account_id);
        return BaseDataManager.request("user/useraccountinfo", paramsMap);
    }

    public static String getUserCenter(String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("user/usercenter", paramsMap);
    }


    public static String getUserInfo(String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("user/userinfo", paramsMap);
    }

    /**
     * System-message calls use the app.system/ path prefix instead of user/, and so do
     * deleteSystemMessage, editSystemMessageState and emptySystemMessages.
     */
    public static String getSystemMessages(String user_id, int page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "30");
        return BaseDataManager.request("app.system/systemlist", paramsMap);
    }

    public static String getLogisticsList(String logistics_number) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("logistics_number", logistics_number);
        return BaseDataManager.request("user/logisticslist", paramsMap);
    }

    public static String getOrderDetail(String order_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", order_id);
        return BaseDataManager.request("user/orderdetail", paramsMap);
    }

    public static String deleteUserCoupon(String user_id, String coupon_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("coupon_id", coupon_id);
        return BaseDataManager.request("user/delusercouponinfo", paramsMap);
    }

    /**
     * The parameters come in the order info_id, user_id, which is the reverse of
     * editSystemMessageState, so callers must not swap them.
     */
    public static String deleteSystemMessage(String info_id, String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("info_id", info_id);
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("app.system/delsinglesystemusermsg", paramsMap);
    }

    public static String editSystemMessageState(String user_id, String info_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("info_id", info_id);
        return BaseDataManager.request("app.system/editsystemusermsgstate", paramsMap);
    }

    /**
     * All six arguments are Strings passed by position, so swapping two of them still compiles.
     * Only the map keys here decide which value the server reads as which field.
     */
    public static String addUserAccount(String user_id, String bank_name, String verify_code, String card_master,
                                        String user_account_id, String user_account) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("bank_name", bank_name);
        paramsMap.put("verify_code", verify_code);
        paramsMap.put("card_master", card_master);
        paramsMap.put("user_account_id", user_account_id);
        paramsMap.put("user_account", user_account);
        return BaseDataManager.request("user/adduseraccountinfo", paramsMap);
    }

    public static String updateOrderState(String order_id, String order_state, String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", order_id);
        paramsMap.put("order_state", order_state);
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("user/updateorderstate", paramsMap);
    }

    public static String getGoodsCollectList(String user_id, int page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "30");
        return BaseDataManager.request("user/goodscollectlist", paramsMap);
    }

    /**
     * state is sent unchanged alongside the fixed paging values.
     */
    public static String getUserCouponList(String user_id, int page, String state) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "30");
        paramsMap.put("state", state);
        return BaseDataManager.request("user/getusercouponlist", paramsMap);
    }

    public static String emptySystemMessages(String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("app.system/emptysystemusermsg", paramsMap);
    }

    /**
     * This call uses the goods/ prefix even though it is keyed by user and page like the user/
     * list calls.
     */
    public static String getCouponInfo(String user_id, int page) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "30");
        return BaseDataManager.request("goods/couponinfo", paramsMap);
    }


    public static String addUserCoupon(String user_id, String coupon_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("coupon_id", coupon_id);
        return BaseDataManager.request("goods/addusercouponinfo", paramsMap);
    }

    /**
     * 获取订单列表
     *
     * @param user_id     用户id
     * @param order_state 订单状态
     * @param page        页码
     * @param mark        列表类型
     */
    public static String getOrderList(String user_id, String order_state, int page, String mark) {
        // order_state and mark are sent as given, with the same fixed page size of 30.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("page", "" + page);
        paramsMap.put("mark", mark);
        paramsMap.put("order_state", order_state);
        paramsMap.put("page_size", "30");
        return BaseDataManager.request("user/orderlist", paramsMap);
    }


    /**
     * Sends the return or refund request fields, and also uploads the user's pictures when the
     * list holds any entries.
     */
    public static String applyReturnMoney(String order_id, String refund_reason_id, String user_id, String refund_type, String tel,
                                          String application_reason, List<UserFeedBackGalleryModel> pictureList) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", order_id);
        paramsMap.put("refund_reason_id", refund_reason_id);
        paramsMap.put("refund_type", refund_type);
        paramsMap.put("tel", tel);
        paramsMap.put("application_reason", application_reason);
        paramsMap.put("user_id", user_id);
        //遍历集合，封装图片数组
        if (pictureList.size() > 0) {
            Map<String, String> fileMap = new HashMap<>();
            String filePath = "";
            int size = pictureList.size();
            String bigImg = "";
            // The file keys are the list indexes as strings, so a skipped placeholder leaves a
            // gap. For example, [a.jpg, add, b.jpg] produces the keys "0" and "2".
            for (int i = 0; i < size; i++) {
                bigImg = pictureList.get(i).getBig_img();
                if (!"add".equals(bigImg)) {//如果是加号，就不将其上传到服务器
                    // Each compressed copy is written under StoragePaths.imageDir, with a file
                    // name built from the current time in milliseconds.
                    filePath = StoragePaths.imageDir + System.currentTimeMillis() + ".jpg";
                    HHImageUtils imageUtils = HHImageUtils.getInstance(StoragePaths.imageDir);
                    // If compressImage reports failure, the original big_img path is uploaded
                    // instead. That way every entry that is not a placeholder still adds exactly
                    // one file.
                    if (imageUtils.compressImage(bigImg, 1000, 1000, filePath, 70)) {
                        fileMap.put("" + i, filePath);
                    } else {
                        fileMap.put("" + i, pictureList.get(i).getBig_img());
                    }
                }
            }
            return BaseDataManager.requestWithFiles("user/applyreturnmoney", paramsMap, fileMap);
        } else {
            return BaseDataManager.request("user/applyreturnmoney", paramsMap);
        }

    }

    /**
     * 添加订单评论
     *
     * @param order_id
     * @param comment_str 评论字符串
     * @param user_id
     * @param map         图片组
     */
    public static String addOrderComment(String order_id, String comment_str, String user_id, Map<String, String> map) {
        // map is passed straight through as the file map. Its keys become the upload field names,
        // and its values must be file paths that requestWithFiles can read.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", order_id);
        paramsMap.put("comment_str", comment_str);
        paramsMap.put("user_id", user_id);
        return BaseDataManager.requestWithFiles("user/addordercomment", paramsMap, map);
    }

    /**
     * start_time and end_time are forwarded unchanged, in whatever format the caller supplies.
     */
    public static String getSignInList(String user_id, String start_time, String end_time) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("start_time", start_time);
        paramsMap.put("end_time", end_time);
        return BaseDataManager.request("system/signinlist", paramsMap);
    }

    public static String addSignInInfo(String user_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        return BaseDataManager.request("system/addsignininfo", paramsMap);
    }
}
