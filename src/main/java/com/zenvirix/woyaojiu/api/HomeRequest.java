/*
 * Wraps home-screen requests, each posting a small map through BaseDataManager.request. Each
 * method names its full path under system/, brand/ or user/ rather than using a shared prefix.
 * getMerchantRanking sends its argument as mark, and getHomeGoodsInfo pages with a fixed page_size
 * of 30.
 */
package com.zenvirix.woyaojiu.api;

import java.util.HashMap;
import java.util.Map;

public class HomeRequest {
	

    public static String getHomeInfo(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        return BaseDataManager.request("system/homeinfo", param);
    }
  
    public static String getMerchantRanking( String order_mark) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mark", order_mark);
        return BaseDataManager.request("brand/merchantranking", params);
    }
    
    public static String getVipInfo(String userId) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("user_id", userId);
    	return BaseDataManager.request("user/vipinfo", params);
    }
    public static String getHomeGoodsInfo(int page,String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("page", page+"");
        params.put("page_size", 30+"");
        return BaseDataManager.request("system/homegoodsinfo", params);
    }
   
}
