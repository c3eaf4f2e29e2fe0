/*
 * Builds requests for login, registration, password reset, verification codes and the start page,
 * posting each through BaseDataManager. Passwords pass through CodecUtil.encode twice before
 * sending. Login and registration tag the device with device_type "1" and the caller's token.
 * Verification-code paths start with app.system/, and the start-page path has no prefix.
 */
package com.zenvirix.woyaojiu.api;

import com.albetia.hhbaseutils.CodecUtil;

import java.util.HashMap;
import java.util.Map;

public class UserRequest {
    public static String login(String mobilePhone, String pwd, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("login_name", mobilePhone);
        // regist and findLoginPwd apply the same double encoding, so all three send a password in
        // one form.
        params.put("login_pwd", CodecUtil.encode(CodecUtil.encode(pwd)));
        params.put("device_type", "1");
        params.put("device_token", token);
        return BaseDataManager.request("user/login", params);
    }
    /**
     * 用户注册
     */
    public static String regist( String login_name, String verify_code,String login_pwd,String device_token) {
        Map<String, String> params = new HashMap<>();
        params.put("login_name", login_name);
        params.put("verify_code", verify_code);
        params.put("login_pwd", CodecUtil.encode(CodecUtil.encode(login_pwd)));
        params.put("device_type", "1");
        params.put("device_token", device_token);
        return BaseDataManager.request("user/regist", params);
    }
    
    public static String findLoginPwd( String tel,String verify_code,String login_pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("verify_code", verify_code);
        params.put("login_pwd", CodecUtil.encode(CodecUtil.encode(login_pwd)));
        return BaseDataManager.request("user/findloginpwd", params);
    }
   
    /**
     * oper_type is forwarded unchanged; the phone number picks the target, where
     * getVerifyCodeByUserId uses the user id.
     */
    public static String getVerifyCodeByTel(String user_tel, String oper_type) {
        Map<String, String> params = new HashMap<>();
        params.put("user_tel", user_tel);
        params.put("oper_type", oper_type);
        return BaseDataManager.request("app.system/getverifycodebyusertel", params);
    }

    /**
     * 类的作用：获取验证码信息
     *
     */
    public static String getVerifyCodeByUserId(String user_id, String oper_type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("oper_type", oper_type);
        return BaseDataManager.request("app.system/getverifycodebyuserid", params);
    }
    /**
     * 类的作用：  获取开机页广告信息
     *
     */
	public static String getStartPageInfo() {
		// Sends only fixed values: timestamp "0" and device_type "1", plus the v entry
		// BaseDataManager adds.
		Map<String, String> params = new HashMap<String, String>();
		params.put("timestamp", "0");
		params.put("device_type", "1");
		return BaseDataManager.request("startpageinfo", params);
	}
    
}
