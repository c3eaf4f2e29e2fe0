/*
 * Holds static wrappers for account, bank-card, withdrawal, recharge and payment calls. Each
 * method builds a string map of form fields and passes it with an endpoint name to
 * BaseDataManager.request. It returns that call's string result unchanged, without parsing it. No
 * state is shared between calls.
 */
package com.zenvirix.woyaojiu.base.account;

import com.albetia.hhbaseutils.CodecUtil;
import com.zenvirix.woyaojiu.api.BaseDataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户相关接口
 */
public class AccountApi {

    // 1.管理银行卡列表
    public static String getAccountList(String userId, int pageIndex) {
        String modelName = "user/accountlist";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // Integers are sent as text, so pageIndex 2 goes out as "2". Every paged call here fixes
        // page_size at "30".
        params.put("page", pageIndex + "");
        params.put("page_size", "30");
        // The raw response string goes straight back to the caller, which must parse it.
        return BaseDataManager.request(modelName, params);
    }

    // 2.删除银行卡
    public static String deleteAccount(String userId, String cardId) {
        String modelName = "user/deluseraccount";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // The card id is sent under the key user_account_id.
        params.put("user_account_id", cardId);
        return BaseDataManager.request(modelName, params);
    }

    // 3.设为默认银行卡
    public static String setDefaultAccount(String cardId) {
        String modelName = "user/setdefaultaccount";
        Map<String, String> params = new HashMap<>();
        // Only the card id is sent; no user_id field is included.
        params.put("user_account_id", cardId);
        return BaseDataManager.request(modelName, params);
    }

    // 4.添加卡号
    public static String addAccount(String user_id, String verify_code, String user_account,String account_type, String card_master,String is_default, String bank_name) {
        // All seven arguments are put into the map as given, with no checks.
        String modelName = "user/adduseraccountinfo";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("is_default", is_default);
        params.put("bank_name", bank_name);
        params.put("verify_code", verify_code);
        params.put("card_master", card_master);
        params.put("account_type", account_type);
        params.put("user_account", user_account);
        return BaseDataManager.request(modelName, params);
    }

    // 5.银行列表
    public static String getBankList(int pageIndex) {
        String modelName = "user/banklist";
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        params.put("page_size", "30");
        return BaseDataManager.request(modelName, params);
    }
    // 6.用户账户明细
    public static String getAccountChangeRecordList(String userId, int pageIndex,String mark) {
        String modelName = "user/getaccountchangerecordlist";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("page", pageIndex + "");
        // mark is sent under the key "mark".
        params.put("mark",mark);
        params.put("page_size", "30");
        return BaseDataManager.request(modelName, params);
    }
    // 7.提现
    public static String addWithdrawal(String with_drawals_amount,String user_id) {
        String modelName = "user/addwithdrawalsinfo";
        Map<String, String> params = new HashMap<>();
        // The argument with_drawals_amount is sent under the key "withdrawals_amount".
        params.put("withdrawals_amount", with_drawals_amount);
        params.put("user_id", user_id);
        return BaseDataManager.request(modelName, params);
    }
    // 8.充值
    public static String addRecharge(String userID,String rechargeAmount, String payType) {
        // Unlike most endpoints here, this model name has no "user/" prefix.
        String modelName = "addrecharge";
        Map<String, String> params = new HashMap<>();
        params.put("pay_type", payType);
        params.put("user_id", userID);
        params.put("recharge_amount", rechargeAmount);
        return BaseDataManager.request(modelName, params);
    }

    //9. get account change fees
    public static String getAccountChangeFees(String userId, String mark,int pageIndex) {
        String modelName = "user/accountchangefees";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);         //用户的id
        // Here mark is sent under the key "type", not "mark" as in getAccountChangeRecordList.
        params.put("type",mark);
        params.put("page", pageIndex + "");
        params.put("page_size", "30");
        return BaseDataManager.request(modelName, params);
    }

    //10.支付
    public static String payCashier(String orderCode, String paySn, String payType,String paypwd) {
        // The order code goes under order_sn and paySn under pay_mark.
        String modelName = "hybridpaycashier";
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderCode);         //订单编号
        params.put("pay_mark",paySn);
        params.put("pay_type",payType); //支付方式
        // Only pay type "1" passes the password through CodecUtil.encode twice before sending it. Every other
        // type sends paypwd unchanged.
        if("1".equals(payType)){
            // The first encode's output is the input to the second.
            String s = CodecUtil.encode(paypwd);
            params.put("pay_pwd", CodecUtil.encode(s));
        }else{
            params.put("pay_pwd", paypwd);
        }
        return BaseDataManager.request(modelName, params);
    }

}
