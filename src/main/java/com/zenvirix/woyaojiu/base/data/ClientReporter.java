/*
 * Builds the parameter maps for the push-binding, feedback, share, password and help endpoints and
 * hands each one to BaseDataManager, returning its raw response string unchanged for the caller to
 * parse. Every method is static and no state is kept between calls. Each password value is passed
 * through CodecUtil.encode twice before it is sent.
 */
package com.zenvirix.woyaojiu.base.data;

import com.albetia.hhbaseutils.CodecUtil;
import com.zenvirix.woyaojiu.api.BaseDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送绑定、意见反馈、密码、分享和帮助链接的接口
 */
public class ClientReporter {

    /**
     * 绑定(或解绑)推送的clientid;退出登录时user_id为"0"或""
     */
    public static String report(String user_id, String client_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_id", client_id);
        return BaseDataManager.request("app.system/bindclientid", params);
    }

    /**
     * 意见反馈,图片按序号"0","1"...作为文件上传
     */
    public static String addFeedback(String content, String contact, String feedback_type, String user_id,
                                     List<String> imagePaths) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact_info", contact);
        params.put("feedback_type", feedback_type);
        params.put("user_id", user_id);
        // A null or empty list takes the plain request. Otherwise the same params go out with a
        // file map keyed by index in imagePaths, so two paths become {"0": first, "1": second}.
        if (imagePaths == null || imagePaths.isEmpty()) {
            return BaseDataManager.request("app.system/addfeedback", params);
        }
        Map<String, String> files = new HashMap<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            files.put("" + i, imagePaths.get(i));
        }
        return BaseDataManager.requestWithFiles("app.system/addfeedback", params, files);
    }

    /**
     * 获取分享信息;url为空时分享应用的介绍页
     */
    public static String getShareInfo(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        return BaseDataManager.request("app.system/shareinfo", params);
    }

    /**
     * 修改登录密码,密码与登录接口一样编码两次
     */
    public static String editLoginPwd(String user_id, String old_pwd, String new_pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("old_pwd", CodecUtil.encode(CodecUtil.encode(old_pwd)));
        params.put("new_pwd", CodecUtil.encode(CodecUtil.encode(new_pwd)));
        return BaseDataManager.request("user/editloginpwd", params);
    }

    /**
     * 设置支付密码,密码都编码两次(与登录和余额支付接口相同)
     */
    public static String setPayPwd(String user_id, String login_pwd, String pay_pwd, String confirm_pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("login_pwd", CodecUtil.encode(CodecUtil.encode(login_pwd)));
        params.put("pay_pwd", CodecUtil.encode(CodecUtil.encode(pay_pwd)));
        params.put("confirm_pwd", CodecUtil.encode(CodecUtil.encode(confirm_pwd)));
        return BaseDataManager.request("user/setpaypwd", params);
    }

    /**
     * 帮助页面的链接(不传helper_id即帮助中心)
     */
    public static String getHelpInfo() {
        // An empty map, not null, is passed, so this request carries no helper_id. getLinkInfo
        // calls the same endpoint with one.
        return BaseDataManager.request("app.system/helperinfo", new HashMap<String, String>());
    }

    /**
     * 按helper_id获取链接
     */
    public static String getLinkInfo(String helper_id) {
        Map<String, String> params = new HashMap<>();
        params.put("helper_id", helper_id);
        return BaseDataManager.request("app.system/helperinfo", params);
    }
}
