/*
 * Drains a stream into memory through HttpUtil.copy and decodes it as UTF-8; finally closes the
 * stream on success and on failure.
 */
package com.albetia.hhbaseutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

    /**
     * 把流读完并按UTF-8转成字符串，读完后关闭流
     */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            HttpUtil.copy(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
