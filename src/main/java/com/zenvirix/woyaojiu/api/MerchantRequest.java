/*
 * Builds parameter maps for merchant, member, goods-class and task calls and posts them through
 * BaseDataManager, mostly to brand/ paths and some to user/. Paged lists send page and a fixed
 * page_size of 30. addMerchant and editMerchantInfo choose between a plain post and
 * requestWithFiles. A value sent as a file goes in a separate map keyed by its server field name.
 */
package com.zenvirix.woyaojiu.api;

import com.albetia.hhbaseutils.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class MerchantRequest {
	
	public static String getMerchantInfo(String user_id) {
		Map<String, String> params = new HashMap<>();
		params.put("user_id", user_id);
		return BaseDataManager.request("user/merchantinfo", params);
	}
    public static String getMerchantDetail(String merchant_id) {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", merchant_id);
        return BaseDataManager.request("brand/merchantinfo", params);
    }
    public static String getMerchantQrCodeInfo(String merchant_id) {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", merchant_id);
        return BaseDataManager.request("brand/merchantqrcodeinfo", params);
    }
    public static String obtainMerchantInfo(String merchant_id) {
    	Map<String, String> params = new HashMap<>();
    	params.put("merchant_id", merchant_id);
    	return BaseDataManager.request("brand/obtainmerchantinfo", params);
    }
    /**
     * Pages the member merchants for a user, 30 per page.
     */
    public static String getVipMerchantList(String user_id,int page) {
    	Map<String, String> params = new HashMap<>();
    	params.put("user_id", user_id);
    	params.put("page_size", 30+"");
    	params.put("page", page+"");
    	return BaseDataManager.request("brand/vipmerchantinfo", params);
    }
    public static String getMerchantIndex(String user_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        return BaseDataManager.request("brand/merchantindex", params);
    }
    /**
     * The order_state argument is sent as task_type.
     */
    public static String getTaskList(String order_state,int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("task_type", order_state);
        params.put("page_size", 30+"");
        params.put("page", page+"");
        return BaseDataManager.request("brand/tasklist", params);
    }
    public static String getUserVipList(String user_id,int page) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("user_id", user_id);
    	params.put("page_size", 30+"");
    	params.put("page", page+"");
    	return BaseDataManager.request("user/userviplist", params);
    }
    
    public static String getObtainTaskInfo(String user_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        return BaseDataManager.request("brand/obtaintaskinfo ", params);
    }
    
    
    public static String getTaskInfo(String task_id,String user_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("task_id", task_id);
        params.put("user_id", user_id);
        return BaseDataManager.request("brand/taskinfo ", params);
    }
 
    public static String getVipUrl(String merchant_id) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("merchant_id", merchant_id);
    	return BaseDataManager.request("brand/vipurl", params);
    }
    /**
     * 类的作用：获取推荐的掌柜信息
     *
     */
    public static String getMerchantList(String mark,String user_id,int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mark", mark);
        params.put("user_id", user_id);
        params.put("page_size", 30+"");
        params.put("page", page+"");
        return BaseDataManager.request("brand/merchantlist", params);
    }

    public static String addMerchant(String user_id, String user_tel, String user_name,String id_no, String idcardurl, String idcardbackurl) {
        Map<String, String> params = new HashMap<>();
        params.put("true_name", user_id);
        params.put("merchant_tel", user_tel);
        params.put("id_num", user_name);
        params.put("user_id", id_no);
        // When both ID card values are URLs, they go as ordinary fields and nothing is uploaded.
        // If either is not a URL, both go in the files map for requestWithFiles, so one URL and
        // one other value take the upload branch together.
        if (UrlUtil.isUrl(idcardurl) && UrlUtil.isUrl(idcardbackurl)) {
            params.put("id_card_face", idcardurl);
            params.put("id_card_back", idcardbackurl);
            return BaseDataManager.request("user/addmerchantinfo", params);
        }
        HashMap<String, String> files = new HashMap<>();
        files.put("id_card_face", idcardurl);
        files.put("id_card_back", idcardbackurl);
        return BaseDataManager.requestWithFiles("user/addmerchantinfo", params, files);
    }
    
    /**
     * 类的作用：获取申请掌柜信息
     *
     */
    public static String getMerchantApplicationInfo(String user_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        return BaseDataManager.request("user/merchantapplicationinfo", params);
    }
    
    public static String getGoodsClassList(String merchant_id,int page) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("merchant_id", merchant_id);
    	params.put("page_size", "30");
    	params.put("page", page+"");
    	return BaseDataManager.request("brand/goodsclasslist", params);
    }
    /**
     * The first argument is sent as merchant_id, next to class_id and the paging fields.
     */
    public static String getGoodsList(String user_id,String class_id,int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", user_id);
        params.put("class_id", class_id);
        params.put("page_size", "30");
        params.put("page", page+"");
        return BaseDataManager.request("brand/goodslist", params);
    }

    /**
     * mark is sent as shelves_type.
     */
    public static String setGoodsShelves(String user_id,String goods_id,String mark) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", user_id);
        param.put("goods_id", goods_id);
        param.put("shelves_type", mark);
        return BaseDataManager.request("brand/goodsisshelves", param);
    }
    /**
     * The first argument goes as merchant_id and classids as a single class_id value.
     */
    public static String deleteGoodsClass(String user_id,String classids) {
    	Map<String, String> param = new HashMap<String, String>();
    	param.put("merchant_id", user_id);
    	param.put("class_id", classids);
    	return BaseDataManager.request("brand/delgoodsclassinfo", param);
    }
    /**
     * The first argument is sent as merchant_id.
     */
    public static String getMerchantGoodsList(String user_id,int page) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("merchant_id", user_id);
    	params.put("page_size", "30");
    	params.put("page", page+"");
    	return BaseDataManager.request("brand/merchantgoodslist", params);
    }
    /**
     * 类的作用：修改掌柜信息
     *
     */
    public static String editMerchantInfo(String oper_type, String detail, String user_id, String value) {
        // oper_type and detail go as taxt_type and taxt_value. Type "1" sends value as
        // merchant_logo and type "4" as merchantsign_img through requestWithFiles. Any other type
        // posts only the three fields, and value is not sent.
        Map<String, String> params = new HashMap<>();
        params.put("taxt_type", oper_type);
        params.put("taxt_value", detail);
        params.put("merchant_id", user_id);
        if ("1".equals(oper_type)) {
            // 修改头像，将头像的文件名传入
            Map<String, String> filesMap = new HashMap<>();
            filesMap.put("merchant_logo", value);
            return BaseDataManager.requestWithFiles("brand/editmerchantinfo", params, filesMap);
        } else if ("4".equals(oper_type)) {
        	Map<String, String> filesMap = new HashMap<>();
        	filesMap.put("merchantsign_img", value);
        	return BaseDataManager.requestWithFiles("brand/editmerchantinfo", params, filesMap);
        }
        return BaseDataManager.request("brand/editmerchantinfo", params);
    }

    /**
     * mark is sent as share_type.
     */
    public static String getFounderUrl(String mark, String user_id) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("user_id", user_id);
    	params.put("share_type", mark);
    	return BaseDataManager.request("brand/founderurl", params);
    }
}
