/*
 * Reads fields from JSON response strings with org.json. On empty input, and on a JSONException or
 * (in getNestedString) any exception, it returns a fallback: "" for strings, -1 for ints.
 */
package com.zenvirix.woyaojiu.api;

import android.text.TextUtils;

import com.albetia.hhbaseutils.CodecUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * Reads the top-level code field; it gives -1 when the JSON is empty or has no such field.
     */
    public static int getCode(String json) {
        return getInt(json, "code");
    }

    public static String getStringOrEmpty(String json, String key) {
        if (!TextUtils.isEmpty(json)) {
            try {
                String text = new JSONObject(json).optString(key);
                return TextUtils.isEmpty(text) ? "" : text;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static int getInt(String json, String key) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // The field is read as a string and then parsed, so both "200" and 200 in the JSON
                // give 200.
                return Integer.valueOf(new JSONObject(json).getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 类的作用：通用的解析网络返回值的方法
     *
     */
    public static String getNestedString(String result, String parantNode, String attrsNode) {
        // Reads parantNode from the outer object. If attrsNode is empty, that value is used as is;
        // otherwise it is parsed as an object and attrsNode is read from it. E.g.
        // {"data":{"name":"x"}} with ("data","name") yields CodecUtil.decode("x"), and any failure
        // yields "".
        try {
            // 获得最外层的解析器
            JSONObject parantObject = new JSONObject(result);
            String detailString = parantObject.getString(parantNode);
            String retNode = TextUtils.isEmpty(attrsNode) ? detailString : new JSONObject(detailString).getString(attrsNode);
            return CodecUtil.decode(retNode);
        } catch (Exception e) {
            e.printStackTrace();
			return "";
        }
    }

}
