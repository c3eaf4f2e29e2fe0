/*
 * Maps missing server values and the literal text "null" to an empty string.
 */
package com.albetia.hhbaseutils;

public class StringUtils {

    /**
     * 服务器取来的值：null和文本"null"都换成""，其余原样返回
     */
    public static String convertValue(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }
}
