/*
 * Builds request strings for the shopping cart endpoints. Each method puts its arguments into a
 * parameter map and passes a path under shopcart/ to BaseDataManager.request. Some methods write
 * the full path themselves and others go through buildUrl, which adds the prefix, so both produce
 * the same path form. Every method is static and keeps no state, creating a new HashMap on each
 * call.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import com.zenvirix.woyaojiu.api.BaseDataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:购物车URL
 */
public class ShopCarUrls {

    /**
     * Prepends "shopcart/" so callers give only the endpoint name; for example, "delshopcart"
     * becomes "shopcart/delshopcart".
     */
    private static String buildUrl(String path, Map<String, String> params) {
        return BaseDataManager.request("shopcart/" + path, params);
    }

    /**
     * Sends the id string unchanged under shop_cart_id_str; joining several ids into one string is
     * up to the caller.
     */
    public static String deleteCartUrl(String shopCartIdStr) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_cart_id_str", shopCartIdStr);
        return BaseDataManager.request("shopcart/delshopcartinfo", params);
    }

    /**
     * Builds the same path and user_id parameter as userCartListUrl; one writes the prefix
     * directly and the other goes through buildUrl.
     */
    public static String cartListUrl(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        return BaseDataManager.request("shopcart/shopcartlist", params);
    }

    public static String userCartListUrl(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        return buildUrl("shopcartlist", params);
    }

    public static String collectGoodsUrl(String shopCartIdStr) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_cart_id_str", shopCartIdStr);
        return BaseDataManager.request("shopcart/collectshopcartgoodsinfo", params);
    }

    /**
     * Both editBuyNumUrl and updateCartCountUrl send shop_cart_id and buy_num, but to different
     * endpoints.
     */
    public static String editBuyNumUrl(String shopCartId, String buyNum) {
        //shopcart/editshopcartinfo
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_cart_id", shopCartId);
        params.put("buy_num", buyNum);
        return BaseDataManager.request("shopcart/editshopcartinfo", params);
    }

    public static String orderConfirmUrl(String userId, String shopCartIds) {
        //shopcartorderconfirm
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("shop_cart_ids", shopCartIds);
        return buildUrl("shopcartorderconfirm", params);
    }

    public static String updateCartCountUrl(String shopCartId, String buyNum) {
        //shopcart/updateshopcartcount
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_cart_id", shopCartId);
        params.put("buy_num", buyNum);
        return buildUrl("updateshopcartcount", params);
    }

    public static String removeCartItemUrl(String userId, String shopCartId) {
        //shopcart/delshopcart
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("shop_cart_id", shopCartId);
        return buildUrl("delshopcart", params);
    }

    /**
     * All five values are put into the map unchanged; this method does no checking of them.
     */
    public static String submitOrderUrl(String userId, String addressId, String cartIdAndMemo, String couponId, String isUsePoint) {
        //shopcart/addshopcartorder
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("address_id", addressId);
        params.put("shop_cart_id_and_memo", cartIdAndMemo);
        params.put("coupon_id", couponId);
        params.put("is_use_point", isUsePoint);
        return buildUrl("addshopcartorder", params);
    }

    public static String couponListUrl(String userId, String amount, String type, int page) {
        //shopcart/usercouponinfo
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("order_amount", amount);
        params.put("order_source", type);
        // The int page is turned into a string by concatenation, and page_size is fixed at 30 for
        // every call.
        params.put("page", page + "");
        params.put("page_size", "30");
        return buildUrl("usercouponinfo", params);
    }
}
