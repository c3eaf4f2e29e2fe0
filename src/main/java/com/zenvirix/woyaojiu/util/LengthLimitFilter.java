/*
 * Rebuilds the field's text as it would be after the edit. When that text breaks the rules, the
 * filter rejects the whole edit by returning an empty string; returning null lets the edit through
 * unchanged.
 */
package com.zenvirix.woyaojiu.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额输入过滤:整数部分最多integerLength位,小数最多decimalLength位,只能有一个小数点
 */
final class LengthLimitFilter implements InputFilter {
    final int integerLength;
    final int decimalLength;

    /**
     * editText是过滤器所在的输入框,判断只需要输入前后的文字
     */
    LengthLimitFilter(int integerLength, EditText editText, int decimalLength) {
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot < 0) {
            return result.length() > integerLength ? "" : null;
        }
        if (result.indexOf('.', dot + 1) >= 0) {
            return "";
        }
        // With 6 integer and 2 decimal digits, 123456.78 passes, 1234567.8 fails because the dot
        // is at index 7, and 12.345 fails because it has 3 decimals.
        if (dot > integerLength || result.length() - dot - 1 > decimalLength) {
            return "";
        }
        return null;
    }
}
