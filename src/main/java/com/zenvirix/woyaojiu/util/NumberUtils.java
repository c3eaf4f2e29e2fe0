/*
 * Decimal formatting plus lenient parsing of strings into numbers. The three parse methods share
 * one rule: null or empty input returns the caller's default, and text that fails to parse returns
 * -100 instead of throwing.
 */
package com.zenvirix.woyaojiu.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * 返回带小数点的的字符串
     *
     * @param l
     * @param decimal 小数点后面有多少位
     * @return
     */
    public static String formartB(double l, int decimal) {
        // The pattern always has at least one decimal place. decimal 2 builds "0.00", so 3.14159
        // formats as "3.14"; a decimal of 0 or 1 both give one place. DecimalFormat rounds
        // half-even by default.
        String ps = "0.0";
        for (int i = 1; i < decimal; i++) {
            ps += "0";
        }
        DecimalFormat df = new DecimalFormat(ps);
        return df.format(l);
    }

    /**
     * 将String转换为int
     *
     * @param strNum       需要转换字符串
     * @param defaultValue 如果为空，则返回默认的defaultValue；如果非数字，则返回-100
     * @return
     */
    public static int parseIntOrDefault(String strNum, int defaultValue) {
        if (TextUtils.isEmpty(strNum))
            return defaultValue;
        else
            try {
                // Integer.valueOf rejects input such as "1.5" or " 7", and those cases return
                // -100.
                return Integer.valueOf(strNum);
            } catch (Exception ex) {
                return -100;
            }
    }

    /**
     * 将String转换为float
     *
     * @param strNum       需要转换字符串
     * @param defaultValue 如果为空，则返回默认的defaultValue；如果非数字，则返回-100
     * @return
     */
    public static float parseFloatOrDefault(String strNum, float defaultValue) {
        if (TextUtils.isEmpty(strNum))
            return defaultValue;
        else
            try {
                return Float.valueOf(strNum);
            } catch (Exception ex) {
                return -100;
            }
    }

    /**
     * 将String转换为double
     *
     * @param strNum       需要转换字符串
     * @param defaultValue 如果为空，则返回默认的defaultValue；如果非数字，则返回-100
     * @return
     */
    public static double parseDoubleOrDefault(String strNum, double defaultValue) {
        if (TextUtils.isEmpty(strNum))
            return defaultValue;
        else
            try {
                // Double.valueOf accepts surrounding whitespace and forms such as "1e3" (1000.0);
                // anything else returns -100.
                return Double.valueOf(strNum);
            } catch (Exception ex) {
                return -100;
            }
    }
}
