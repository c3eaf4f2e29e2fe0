/*
 * Builds parameter maps for goods, cart and order calls and posts them through BaseDataManager.
 * Every method goes through the private request helper, which puts "goods/" before the path, so
 * collectGoods posts to goods/collectgoods. Paged lists send page as a decimal string and a fixed
 * page_size of 30.
 */
package com.zenvirix.woyaojiu.api;

import java.util.HashMap;
import java.util.Map;

public class GoodsRequest {
	/**
	 * Puts goods/ before the relative path; BaseDataManager then adds the v entry to the map.
	 */
	private static String request(String url, Map<String, String> map) {
		return BaseDataManager.request("goods/" + url, map);
	}

	public static String collectGoods(String user_id, String goods_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		map.put("goods_id", goods_id);
		return request("collectgoods", map);
	}
	
	public static String getSpecialGoodsInfo(String user_id,int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", user_id);
		params.put("page", page+"");
		params.put("page_size","30");
		return request("specialgoodsinfo", params);
	}

	public static String getSecondaryClassList(String p_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("p_id", p_id);
		return request("secondaryclasslist", map);
	}

	/**
	 * Arguments are renamed to server fields: key goes as key_words and is_hot as
	 * is_special_offer; page 2 is sent as "2".
	 */
	public static String searchGoods(String key, String user_id, String module_id, String price_range,
			String mark, String is_hot, String theme_street_id, String class_id, int page) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("key_words", key);
			params.put("user_id", user_id);
			params.put("module_id", module_id);
			params.put("price_range", price_range);
			params.put("mark", mark);
			params.put("is_special_offer", is_hot);
			params.put("theme_street_id", theme_street_id);
			params.put("class_id", class_id);
			params.put("page", page+"");
			params.put("page_size", "30");
			return request("goodslist", params);
	}

	public static String getGoodsDetail(String user_id, String goods_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		map.put("goods_id", goods_id);
		return request("goodsdetail", map);
	}

	/**
	 * 获取商品分类类别
	 */
	public static String getGoodsClass() {
		// Sends no fields of its own; a mutable map is still passed because BaseDataManager puts v
		// into it.
		Map<String, String> params = new HashMap<String, String>();
		return request("goodsclass", params);
	}

	/**
	 * 类的作用：加入购物车
	 *
	 */
	public static String addShopCart(String user_id, String goods_id, String color_id, String size_id, String number,
			String source) {
		// color_id, size_id, number and source go as first_specification_value_id,
		// second_specification_value_id, buy_num and order_source.
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		map.put("goods_id", goods_id);
		map.put("first_specification_value_id", color_id);
		map.put("second_specification_value_id", size_id);
		map.put("buy_num", number);
		map.put("order_source", source);
		return request("addshopcart", map);
	}

	public static String getGoodsParam(String goods_id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
			return request("goodsparamater", params);
	}
	public static String getGoodsCommentList(String goods_id,int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
		params.put("page", page+"");
		params.put("page_size","30");
		return request("goodscommentlist", params);
	}

	/**
	 * 类的作用：确认订单信息
	 */
	public static String getOrderConfirm(Map<String,String> params) {
		// The caller builds the whole map; it is passed through and gains the v entry.
		return request("orderconfirm", params);
	}

	public static String addGoodsOrder(String user_id, String goods_id, String color_id, String size_id, String number, String memo,
			String address_id, String coupon_id, String source,String is_use_point) {
		// Uses the same field renames as addShopCart, plus memo, address_id, coupon_id and
		// is_use_point.
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		map.put("goods_id", goods_id);
		map.put("first_specification_value_id", color_id);
		map.put("second_specification_value_id", size_id);
		map.put("buy_num", number);
		map.put("memo", memo);
		map.put("address_id", address_id);
		map.put("coupon_id", coupon_id);
		map.put("order_source", source);
		map.put("is_use_point", is_use_point);
		return request("addgoodsorder", map);
	}

}
